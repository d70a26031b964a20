// Stand-in for the engine's supportable blocks: the neighbour on a side must offer the support this block needs.
package net.minecraft.core.block.support;

import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public interface ISupportable {
	@NotNull ISupport getSupportConstraint(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side);

	default boolean isSupported(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
		TilePos neighbor = new TilePos(tilePos).add(side);
		return world.getBlockType(neighbor).getLogic().getSupport(world, neighbor, side.getOpposite()).canSupport(getSupportConstraint(world, tilePos, side));
	}
}
