/*
 * Checks redstone wire power, placement, breaking and connections in a test world. setUp lays clay
 * at y 9 for x from -1 to 7, a two-block clay step at (4,10,0) and (5,10,0), and an active
 * repeater at SOURCE, with LINE running east from it and climbing the step. placeWire uses dust on
 * the top face of the given block, so the wire goes in the block above.
 */
package net.minecraft.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.TestGame;
import net.minecraft.core.entity.item.EntityItem;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RedstoneWireTest {
	private static final TilePos SOURCE = new TilePos(0, 10, 0);
	/**
	 * The last two positions sit one block higher, on top of the step.
	 */
	private static final TilePos[] LINE = {new TilePos(1, 10, 0), new TilePos(2, 10, 0), new TilePos(3, 10, 0), new TilePos(4, 11, 0), new TilePos(5, 11, 0)};
	private World world;
	/**
	 * A stack of 64, so what is left shows how many wires were placed.
	 */
	private ItemStack dust;

	@BeforeEach
	void setUp() {
		world = TestGame.newWorld();
		dust = new ItemStack(Items.DUST_REDSTONE, 64);
		for (int x = -1; x <= 7; x++) {
			for (int z = -1; z <= 1; z++) world.setBlockTypeAndData(new TilePos(x, 9, z), Blocks.BLOCK_CLAY, 0);
		}
		world.setBlockTypeAndData(new TilePos(4, 10, 0), Blocks.BLOCK_CLAY, 0);
		world.setBlockTypeAndData(new TilePos(5, 10, 0), Blocks.BLOCK_CLAY, 0);
		world.setBlockTypeAndData(SOURCE, Blocks.REPEATER_ACTIVE, 1);
	}

	private boolean placeWire(TilePos on) {
		return Items.DUST_REDSTONE.onUseItemOnBlock(dust, null, world, on, Side.TOP, 0.5, 1);
	}

	private int power(TilePos pos) {
		// Power is held in the block data bits selected by MASK_POWER.
		return world.getBlockData(pos) & BlockLogicWireRedstone.MASK_POWER;
	}

	private void layLine() {
		for (TilePos wire : LINE) assertTrue(placeWire(new TilePos(wire).down()));
	}

	@Test
	void aLineFromASourceLosesOnePerWireAlsoUpAStep() {
		layLine();
		// Five wires use five dust, 64 down to 59.
		assertEquals(59, dust.stackSize);
		for (int i = 0; i < LINE.length; i++) {
			assertSame(Blocks.WIRE_REDSTONE, world.getBlockType(LINE[i]));
			// Power falls by one per wire from 15 beside the source, 15, 14, 13, 12 and 11, also
			// across the step up.
			assertEquals(15 - i, power(LINE[i]));
		}
		// Once the source is gone every wire must reach 0 instead of the wires feeding each other.
		world.setBlockTypeNotify(SOURCE, Blocks.AIR);
		for (TilePos wire : LINE) assertEquals(0, power(wire));
	}

	@Test
	void aLineWhoseSignalWasReadStillFallsToZeroWhenItLosesItsSource() {
		layLine();
		// Reading the signal above each wire first must not leave stale power once the source
		// goes.
		for (TilePos wire : LINE) world.hasNeighborSignal(new TilePos(wire).up());
		world.setBlockTypeNotify(SOURCE, Blocks.AIR);
		for (TilePos wire : LINE) assertEquals(0, power(wire));
	}

	@Test
	void removingAWireCutsTheLineAndAnUnsupportedWireDrops() {
		layLine();
		world.setBlockTypeNotify(LINE[1], Blocks.AIR);
		// The wire beside the source keeps 15, while everything past the gap falls to 0, up to the
		// end of the line.
		assertEquals(15, power(LINE[0]));
		assertEquals(0, power(LINE[2]));
		assertEquals(0, power(LINE[4]));

		// Removing the clay under the first wire removes the wire and drops one dust.
		world.setBlockTypeNotify(new TilePos(LINE[0]).down(), Blocks.AIR);
		assertSame(Blocks.AIR, world.getBlockType(LINE[0]));
		EntityItem drop = (EntityItem) world.entities.stream().filter(e -> e instanceof EntityItem).findFirst().orElseThrow();
		assertSame(Items.DUST_REDSTONE, drop.item.getItem());
		assertEquals(1, drop.item.stackSize);
	}

	@Test
	void wireNeedsSupportBelow() {
		// Wire cannot go on air, on a side face of clay or on another wire; only the clay's top
		// face works.
		assertFalse(placeWire(new TilePos(0, 20, 0)));
		world.setBlockTypeAndData(new TilePos(0, 20, 0), Blocks.BLOCK_CLAY, 0);
		assertFalse(Items.DUST_REDSTONE.onUseItemOnBlock(dust, null, world, new TilePos(0, 20, 0), Side.EAST, 0.5, 0.5));
		assertTrue(placeWire(new TilePos(0, 20, 0)));
		assertFalse(placeWire(new TilePos(0, 21, 0)));
	}

	@Test
	void poweredWireEmitsWhereItPointsAndDownwardAndMarksItsDirections() {
		layLine();
		BlockLogic logic = Blocks.WIRE_REDSTONE.getLogic();
		TilePos wire = LINE[1];
		// LINE[1] runs east-west, so it reports a signal for TOP, EAST and WEST but not NORTH or
		// BOTTOM; its direction bits, shifted down by 4, read 0b1100, and the block under it
		// counts as powered.
		assertTrue(logic.isEmittingSignal(world, wire, Side.TOP));
		assertTrue(logic.isEmittingSignal(world, wire, Side.EAST));
		assertTrue(logic.isEmittingSignal(world, wire, Side.WEST));
		assertFalse(logic.isEmittingSignal(world, wire, Side.NORTH));
		assertFalse(logic.isEmittingSignal(world, wire, Side.BOTTOM));
		assertEquals(0b1100, (world.getBlockData(wire) & BlockLogicWireRedstone.MASK_DIRECTION) >> 4);
		assertTrue(world.hasNeighborSignal(new TilePos(wire).down()));

		// The animation particle carries the wire's power, 14, as its data.
		logic.animationTick(world, wire, world.rand);
		World.Particle particle = world.particles.get(world.particles.size() - 1);
		assertEquals("reddust", particle.name());
		assertEquals(14, particle.data());
		// Breaking gives back one dust.
		ItemStack[] drops = logic.getBreakResult(world, EnumDropCause.PROPER_TOOL, wire, world.getBlockData(wire), null);
		assertEquals(1, drops.length);
		assertSame(Items.DUST_REDSTONE, drops[0].getItem());
	}

	@Test
	void connectionRulesFollowTheNeighboursKindAndFacing() {
		TilePos pos = new TilePos(10, 10, 0);
		// The block at pos is replaced for each case: wire connects, a redstone pumpkin facing
		// north only on SOUTH, an idle repeater with data 1 on EAST and WEST, a matcher with data
		// 1 on NORTH but not EAST, and glass not at all.
		world.setBlockTypeAndData(pos, Blocks.WIRE_REDSTONE, 0);
		assertTrue(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.NORTH));
		world.setBlockTypeAndData(pos, Blocks.PUMPKIN_REDSTONE, Side.NORTH.getId());
		assertTrue(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.SOUTH));
		assertFalse(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.NORTH));
		assertFalse(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.TOP));
		world.setBlockTypeAndData(pos, Blocks.REPEATER_IDLE, 1);
		assertTrue(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.EAST));
		assertTrue(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.WEST));
		assertFalse(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.NORTH));
		world.setBlockTypeAndData(pos, Blocks.MATCHER, 1);
		assertFalse(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.EAST));
		assertTrue(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.NORTH));
		world.setBlockTypeAndData(pos, Blocks.GLASS, 0);
		assertFalse(BlockLogicWireRedstone.shouldConnectTo(world, pos, Side.NORTH));

		world.setBlockTypeAndData(pos, Blocks.WIRE_REDSTONE, 0);
		// Diagonal connection holds for EAST with BOTTOM but not EAST with NORTH, and fails once a
		// wire with data 7 is placed at (9,11,0).
		assertTrue(BlockLogicWireRedstone.shouldConnectToDiagonal(world, pos, Side.EAST, Side.BOTTOM));
		assertFalse(BlockLogicWireRedstone.shouldConnectToDiagonal(world, pos, Side.EAST, Side.NORTH));
		world.setBlockTypeAndData(new TilePos(9, 11, 0), Blocks.WIRE_REDSTONE, 7);
		assertFalse(BlockLogicWireRedstone.shouldConnectToDiagonal(world, pos, Side.EAST, Side.BOTTOM));
	}
}
