// Stand-in for the engine's Flag item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemFlag extends Item {
	public ItemFlag(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
