// Stand-in for the engine's PaintBrush item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemPaintBrush extends Item {
	public ItemPaintBrush(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
