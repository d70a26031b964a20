// Stand-in for the engine's Seeds item; the game only constructs it here.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;

import org.jetbrains.annotations.NotNull;

public class ItemSeeds extends Item {
	public ItemSeeds(@NotNull String name, @NotNull String textureKey, int id, @NotNull Block<?> cropBlock) {
		super(name, textureKey, id);
	}
}
