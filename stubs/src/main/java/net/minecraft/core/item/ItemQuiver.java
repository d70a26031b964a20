// Stand-in for the engine's Quiver item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemQuiver extends Item {
	public ItemQuiver(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
