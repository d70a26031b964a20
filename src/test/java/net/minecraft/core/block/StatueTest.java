/*
 * Tests for the two-block statue: placing it from the item, refused placements, the order in which
 * clicks dress and undress it, armor swaps, breaking, and removal of a half left alone. setUp
 * gives each test a fresh world with clay at GROUND, resets the shared player's sneaking flag and
 * empties the main inventory. place uses the statue item on top of GROUND, which puts the halves
 * at LOWER and UPPER. statue reads the tile entity at LOWER, and click sends an interaction to
 * whichever half sits at pos.
 */
package net.minecraft.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.TestGame;
import net.minecraft.core.block.entity.TileEntityStatue;
import net.minecraft.core.entity.item.EntityItem;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatueTest {
	/**
	 * GROUND is the clay base, and LOWER and UPPER are the two tiles straight above it where the
	 * statue's halves land.
	 */
	private static final TilePos GROUND = new TilePos(0, 63, 0), LOWER = new TilePos(0, 64, 0), UPPER = new TilePos(0, 65, 0);
	private World world;
	private Player player;

	@BeforeEach
	void setUp() {
		world = TestGame.newWorld();
		// The player comes from the shared TestGame instance, so state left by earlier tests has
		// to be reset on the following lines.
		player = TestGame.mc().thePlayer;
		player.sneaking = false;
		// Emptying every slot makes the later countItem checks count only what the statue hands
		// back.
		for (int i = 0; i < player.inventory.mainInventory.length; i++) player.inventory.mainInventory[i] = null;
		world.setBlockTypeNotify(GROUND, Blocks.BLOCK_CLAY);
	}

	private void hold(Item item, int count) {
		player.inventory.setCurrentItem(new ItemStack(item, count));
	}

	private void place() {
		hold(Items.STATUE_STONE, 2);
		// A hit on the top face at height 1 targets the block above GROUND; the call returns true
		// only when the statue was placed.
		assertTrue(player.getHeldItem().getItem().onUseItemOnBlock(player.getHeldItem(), player, world, GROUND, Side.TOP, 0.5, 1));
	}

	private TileEntityStatue statue() {
		// The tile entity is read from the lower half even when a test clicks the upper one.
		return (TileEntityStatue) world.getTileEntity(LOWER);
	}

	private boolean click(TilePos pos, double yHit) {
		// The face is fixed, so tests vary only the clicked half and yHit.
		return world.getBlockType(pos).getLogic().onInteracted(world, pos, player, Side.NORTH, 0.5, yHit);
	}

	@Test
	void statueItemPlacesBothHalvesAndIsUsedUp() {
		place();
		assertSame(Blocks.STATUE_STONE_LOWER, world.getBlockType(LOWER));
		assertSame(Blocks.STATUE_STONE_UPPER, world.getBlockType(UPPER));
		// Two in hand and one left shows that a single item is used per placement.
		assertEquals(1, player.getHeldItem().stackSize);
	}

	@Test
	void placementIsRefusedInTheTopRowOrWhereEitherSpotIsTaken() {
		TilePos high = new TilePos(3, 254, 0);
		world.setBlockTypeNotify(high, Blocks.BLOCK_CLAY);
		hold(Items.STATUE_STONE, 1);
		assertFalse(Items.STATUE_STONE.onUseItemOnBlock(player.getHeldItem(), player, world, high, Side.TOP, 0.5, 1));
		// The block logic itself accepts y 254 with room above, so the refusal above comes from
		// the item having no space for both halves over clay at 254.
		assertTrue(Blocks.STATUE_STONE_LOWER.getLogic().canPlaceAt(world, new TilePos(3, 254, 1)));
		// Glass in the upper spot makes placement fail with nothing used and no lower half left
		// behind.
		world.setBlockTypeNotify(new TilePos(0, 65, 0), Blocks.GLASS);
		assertFalse(Items.STATUE_STONE.onUseItemOnBlock(player.getHeldItem(), player, world, GROUND, Side.TOP, 0.5, 1));
		assertEquals(1, player.getHeldItem().stackSize);
		assertSame(Blocks.AIR, world.getBlockType(LOWER));
	}

	@Test
	void interactingDressesAndStripsTheStatueInBranchOrder() {
		place();
		player.sneaking = true;
		// A sneaking click on a fresh statue moves its pose to 1.
		click(UPPER, 0.2);
		assertEquals(1, statue().getPose());
		player.sneaking = false;

		hold(Items.STICK, 3);
		// From a stack of three sticks only one moves to the statue, so two stay in hand.
		click(LOWER, 0.2);
		assertSame(Items.STICK, statue().getHeldItem().getItem());
		assertEquals(1, statue().getHeldItem().stackSize);
		assertEquals(2, player.getHeldItem().stackSize);

		hold(Items.ARMOR_HELMET_IRON, 1);
		// A helmet goes to the head slot while the stick stays in the statue's hand and the
		// player's hand empties.
		click(UPPER, 0.7);
		assertSame(Items.ARMOR_HELMET_IRON, statue().getItemInArmorSlot(HumanArmorShape.HEAD).getItem());
		assertSame(Items.STICK, statue().getHeldItem().getItem());
		assertNull(player.getHeldItem());

		// With an empty hand, the held stick comes back first and the helmet stays. The stick
		// fills slot 0, so slot 1 is selected to click empty-handed again.
		click(UPPER, 0.7);
		assertNull(statue().getHeldItem());
		assertEquals(1, player.inventory.countItem(Items.STICK.id));
		player.inventory.currentItem = 1;
		click(UPPER, 0.7);
		assertNull(statue().getItemInArmorSlot(HumanArmorShape.HEAD));
		assertEquals(1, player.inventory.countItem(Items.ARMOR_HELMET_IRON.id));

		// With the statue bare and an empty hand, a plain click advances the pose from 1 to 2.
		player.inventory.currentItem = 2;
		click(LOWER, 0.2);
		assertEquals(2, statue().getPose());
	}

	@Test
	void armorInHandSwapsWithTheWornPieceWhileTheStatueHoldsAnItem() {
		place();
		statue().setItemInArmorSlot(HumanArmorShape.HEAD, new ItemStack(Items.ARMOR_HELMET_GOLD));
		statue().setHeldItem(new ItemStack(Items.STICK));
		hold(Items.ARMOR_HELMET_IRON, 1);
		// The worn gold helmet goes to the player's inventory, and the statue's held stick is
		// untouched.
		assertTrue(click(UPPER, 0.7));
		assertSame(Items.ARMOR_HELMET_IRON, statue().getItemInArmorSlot(HumanArmorShape.HEAD).getItem());
		assertSame(Items.STICK, statue().getHeldItem().getItem());
		assertEquals(1, player.inventory.countItem(Items.ARMOR_HELMET_GOLD.id));
	}

	@Test
	void breakingEitherHalfRemovesBothAndDropsTheContents() {
		place();
		statue().setItemInArmorSlot(HumanArmorShape.BOOTS, new ItemStack(Items.ARMOR_BOOTS_GOLD));
		statue().setItemInArmorSlot(HumanArmorShape.HEAD, new ItemStack(Items.ARMOR_HELMET_GOLD));
		statue().setHeldItem(new ItemStack(Items.BONE));
		// The upper half is cleared and its drop logic called as a break would. The lower half
		// must vanish too, and the drops come out helmet, boots, bone, then one statue item.
		world.setBlockTypeNotify(UPPER, Blocks.AIR);
		Blocks.STATUE_STONE_UPPER.getLogic().dropWithCause(world, EnumDropCause.PROPER_TOOL, UPPER, 0, null, player);
		assertSame(Blocks.AIR, world.getBlockType(LOWER));
		// The drops are listed in the order their entities were added to the world.
		List<Item> drops = world.entities.stream().filter(e -> e instanceof EntityItem).map(e -> ((EntityItem) e).item.getItem()).toList();
		assertEquals(List.of(Items.ARMOR_HELMET_GOLD, Items.ARMOR_BOOTS_GOLD, Items.BONE, Items.STATUE_STONE), drops);

		ItemStack[] lowerDrop = Blocks.STATUE_STONE_LOWER.getLogic().getBreakResult(world, EnumDropCause.PROPER_TOOL, LOWER, 0, null);
		assertSame(Items.STATUE_STONE, lowerDrop[0].getItem());
		// An improper tool gives no drop at all.
		assertNull(Blocks.STATUE_STONE_LOWER.getLogic().getBreakResult(world, EnumDropCause.IMPROPER_TOOL, LOWER, 0, null));
	}

	@Test
	void aLoneHalfTurnsToAir() {
		// The upper half is set without neighbor notification, so there is no lower half under it.
		// The two updates that follow give it neighbor changes, after which it must be air.
		world.setBlockTypeAndData(UPPER, Blocks.STATUE_MARBLE_UPPER, 0);
		world.notifyBlocksOfNeighborChange(GROUND, Blocks.AIR);
		world.setBlockTypeNotify(new TilePos(1, 65, 0), Blocks.GLASS);
		assertSame(Blocks.AIR, world.getBlockType(UPPER));
	}
}
