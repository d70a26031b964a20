// Stand-in for the engine's DiscMusic item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemDiscMusic extends Item {
	public ItemDiscMusic(@NotNull String name, @NotNull String textureKey, int id, @NotNull String recordName, @NotNull String artist) {
		super(name, textureKey, id);
	}
}
