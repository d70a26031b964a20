// Stand-in for the engine's block behaviour base: bounds, placement, drops, signals and the hooks the world calls.
package net.minecraft.core.block;

import java.util.Random;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.support.ISupport;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;

public class BlockLogic {
	@NotNull
	public final Block<?> block;
	@NotNull
	public final Material material;
	@NotNull
	public final AABBd bounds = new AABBd(0, 0, 0, 1, 1, 1);

	public BlockLogic(@NotNull Block<?> block, @NotNull Material material) {
		this.block = block;
		this.material = material;
	}

	public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		bounds.setMin(minX, minY, minZ).setMax(maxX, maxY, maxZ);
	}

	public boolean isCubeShaped() {
		return material.isSolid();
	}

	public boolean isSolidRender() {
		return material.isSolid();
	}

	@NotNull
	public ISupport getSupport(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
		return isCubeShaped() ? ISupport.FULL : ISupport.NONE;
	}

	public boolean canPlaceAt(@NotNull World world, @NotNull TilePosc tilePos) {
		return tilePos.y() >= 0 && tilePos.y() < world.getHeightBlocks() && world.getBlockType(tilePos).getMaterial().isReplaceable();
	}

	@Nullable
	public AABBdc getCollisionAABB(@NotNull WorldSource source, @NotNull TilePosc tilePos) {
		return new AABBd(bounds).translate(tilePos.x(), tilePos.y(), tilePos.z());
	}

	public void animationTick(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand) {
	}

	public void updateTick(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand, boolean isRandomTick) {
	}

	public boolean onInteracted(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Player player, @Nullable Side side, double xHit, double yHit) {
		return false;
	}

	public void onPlacedByWorld(@NotNull World world, @NotNull TilePosc tilePos) {
	}

	public void onRemoved(@NotNull World world, @NotNull TilePosc tilePos, int data) {
	}

	public void onNeighborChanged(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Block<?> block) {
	}

	@NotNull
	public ItemStack @Nullable [] getBreakResult(@NotNull World world, @NotNull EnumDropCause dropCause, @NotNull TilePosc tilePos, int data, @Nullable TileEntity tileEntity) {
		return new ItemStack[]{new ItemStack(block)};
	}

	public void dropWithCause(@NotNull World world, @NotNull EnumDropCause dropCause, @NotNull TilePosc tilePos, int data, @Nullable TileEntity tileEntity, @Nullable Player player) {
		ItemStack[] stacks = getBreakResult(world, dropCause, tilePos, data, tileEntity);
		if (stacks == null) return;
		for (ItemStack stack : stacks) {
			if (stack != null) world.dropItem(tilePos, stack);
		}
	}

	public int getPistonPushReaction(@NotNull World world, @NotNull TilePosc tilePos) {
		return 0;
	}

	public boolean isSignalSource() {
		return false;
	}

	/**
	 * Whether this block powers the neighbour whose face {@code side} touches it.
	 */
	public boolean isEmittingSignal(@NotNull WorldSource source, @NotNull TilePosc tilePos, @NotNull Side side) {
		return false;
	}

	public boolean isEmittingDirectSignal(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
		return false;
	}
}
