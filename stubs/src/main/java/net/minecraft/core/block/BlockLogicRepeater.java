// Stand-in for the engine's repeater: the low two bits of its data give its front; the active one powers the block in front.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Materials;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockLogicRepeater extends BlockLogic {
	private static final Side[] FRONTS = {Side.NORTH, Side.EAST, Side.SOUTH, Side.WEST};
	private final boolean active;

	public BlockLogicRepeater(@NotNull Block<?> block, boolean active) {
		super(block, Materials.DECORATION);
		this.active = active;
		setBlockBounds(0, 0, 0, 1, 0.125f, 1);
	}

	@NotNull
	public static Side getSideFromMeta(int meta) {
		return FRONTS[meta & 3];
	}

	@Override
	public boolean isSignalSource() {
		return true;
	}

	@Override
	public boolean isEmittingSignal(@NotNull WorldSource source, @NotNull TilePosc tilePos, @NotNull Side side) {
		return active && side == getSideFromMeta(source.getBlockData(tilePos)).getOpposite();
	}
}
