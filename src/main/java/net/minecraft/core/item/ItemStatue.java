/*
 * Builds on ItemPlaceable: super runs the checks, places the lower block on the adjacent face and
 * uses up one item, and only when it reports success is the upper block set one tile higher.
 */
package net.minecraft.core.item;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Places a statue: the lower half on the face used and the upper half above it.
 */
public class ItemStatue extends ItemPlaceable {
	@NotNull
	public final Block<?> upperBlock;

	public ItemStatue(@NotNull String name, @NotNull String textureKey, int id, @NotNull Block<?> lowerBlock, @NotNull Block<?> upperBlock) {
		super(name, textureKey, id, lowerBlock);
		this.upperBlock = upperBlock;
	}

	@Override
	public boolean onUseItemOnBlock(@NotNull ItemStack stack, @Nullable Player player, @NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {
		// A false result here leaves the world and the stack untouched, because super changes them
		// only after all its checks pass.
		if (!super.onUseItemOnBlock(stack, player, world, tilePos, side, xHit, yHit)) return false;
		// Recomputes the lower half's position the way super does (the used tile plus the side)
		// and moves up one; if the lower half lands at y 65, the upper half goes at 66.
		world.setBlockTypeNotify(new TilePos(tilePos).add(side).up(), upperBlock);
		return true;
	}
}
