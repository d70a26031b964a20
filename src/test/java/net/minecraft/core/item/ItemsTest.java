/*
 * Tests for the item registry: the ids items live under and properties set when they are built,
 * redstone dust not replacing an occupied spot, and which statistics block items and other items
 * receive. TestGame.mc is called first so the game and its registries exist.
 */
package net.minecraft.core.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.TestGame;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.junit.jupiter.api.Test;

class ItemsTest {
	@Test
	void itemsAreRegisteredUnderTheirIdsWithWhatWasChained() {
		TestGame.mc();
		Item shovel = Items.TOOL_SHOVEL_IRON;
		assertSame(shovel, Item.getItem(16384));
		assertSame(Items.RECORD_CAT, Item.getItem(18385));
		assertSame(Items.ARMOR_WOLF_STEEL, Item.getItem(16561));
		// Id 16524 has no item registered.
		assertNull(Item.getItem(16524));
		assertTrue(Items.DIAMOND.hasTag(ItemTags.IS_FIRE_PROOF));
		assertFalse(Items.ARMOR_WOLF_DIAMOND.hasTag(ItemTags.IS_FIRE_PROOF));
		assertEquals(1, Items.FOOD_CAKE.getItemStackLimit());
		assertSame(Items.BUCKET, Items.BUCKET_MILK.getContainerItem());
		assertEquals(Items.TOOL_SHEARS_STEEL.getMaxDamage(), Items.TOOL_FIRESTRIKER_STEEL.getMaxDamage());
		// Calling init again must not replace the item objects already in the static fields.
		Items.init();
		assertSame(shovel, Items.TOOL_SHOVEL_IRON);
	}

	@Test
	void aBlockItemLeavesAnOccupiedSpotAsItIs() {
		World world = TestGame.newWorld();
		TilePos clay = new TilePos(0, 10, 0), beside = new TilePos(1, 10, 0);
		world.setBlockTypeAndData(new TilePos(1, 9, 0), Blocks.BLOCK_CLAY, 0);
		world.setBlockTypeAndData(clay, Blocks.BLOCK_CLAY, 0);
		world.setBlockTypeAndData(beside, Blocks.REPEATER_IDLE, 1);
		ItemStack dust = new ItemStack(Items.DUST_REDSTONE, 3);
		// Dust on the east face of clay targets the tile holding a repeater. Use returns false,
		// the repeater stays and no dust is spent.
		assertFalse(Items.DUST_REDSTONE.onUseItemOnBlock(dust, null, world, clay, Side.EAST, 1, 0.5));
		assertSame(Blocks.REPEATER_IDLE, world.getBlockType(beside));
		assertEquals(3, dust.stackSize);
	}

	@Test
	void statsSplitAtTheBlockRange() {
		TestGame.mc();
		// Block items get picked-up and mined stats but no broken stat, and their used stat is
		// outside usedItemStats.
		Item block = Blocks.SAND.asItem();
		assertNotNull(block.getStat("stat_picked_up"));
		assertNotNull(block.getStat("stat_mined"));
		assertNull(block.getStat("stat_broken"));
		assertFalse(StatList.usedItemStats.contains(block.getStat("stat_used")));

		// A pickaxe gets the opposite split: a broken stat, no mined stat, and a used stat listed
		// in both usedItemStats and getAllStats.
		Item pickaxe = Items.TOOL_PICKAXE_IRON;
		assertNotNull(pickaxe.getStat("stat_picked_up"));
		assertNotNull(pickaxe.getStat("stat_broken"));
		assertNull(pickaxe.getStat("stat_mined"));
		assertTrue(StatList.usedItemStats.contains(pickaxe.getStat("stat_used")));
		assertNull(Items.DIAMOND.getStat("stat_broken"));
		assertTrue(StatList.getAllStats().contains(pickaxe.getStat("stat_used")));
	}

	@Test
	void blocksWithStatsOffGetNone() {
		TestGame.mc();
		// Flowing water and still lava have no stats at all.
		assertNull(Blocks.FLUID_WATER_FLOWING.asItem().getStat("stat_picked_up"));
		assertNull(Blocks.FLUID_LAVA_STILL.asItem().getStat("stat_used"));
	}
}
