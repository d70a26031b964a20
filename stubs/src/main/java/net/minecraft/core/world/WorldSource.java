// Stand-in for the engine's read access to blocks.
package net.minecraft.core.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public interface WorldSource {
	@NotNull Block<?> getBlockType(@NotNull TilePosc tilePos);
	int getBlockData(@NotNull TilePosc tilePos);
	boolean isBlockNormalCube(@NotNull TilePosc tilePos);
}
