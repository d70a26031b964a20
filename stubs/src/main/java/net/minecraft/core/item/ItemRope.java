// Stand-in for the engine's Rope item; the game only constructs it here.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;

import org.jetbrains.annotations.NotNull;

public class ItemRope extends Item {
	public ItemRope(@NotNull String name, @NotNull String textureKey, int id, @NotNull Block<?> ropeBlock) {
		super(name, textureKey, id);
	}
}
