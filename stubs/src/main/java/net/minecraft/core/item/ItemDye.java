// Stand-in for the engine's Dye item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemDye extends Item {
	public ItemDye(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
