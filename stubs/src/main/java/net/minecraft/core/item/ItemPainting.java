// Stand-in for the engine's Painting item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemPainting extends Item {
	public ItemPainting(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
