// Stand-in for the engine's SignPainted item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemSignPainted extends Item {
	public ItemSignPainted(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
