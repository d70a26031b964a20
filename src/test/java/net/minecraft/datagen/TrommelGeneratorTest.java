/*
 * Tests for the trommel recipes: which inputs have one and in what order, and how they can be
 * looked up. They also check how often sifting clay yields each output and in what stack sizes,
 * and how WeightedRandomLootObject keeps metadata and spans its count range.
 */
package net.minecraft.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.TestGame;
import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.data.registry.recipe.RecipeEntryTrommel;
import net.minecraft.core.data.registry.recipe.RecipeRegistry;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DyeColor;

import org.junit.jupiter.api.Test;

class TrommelGeneratorTest {
	@Test
	void eightRecipesAreRegisteredByInput() {
		TestGame.mc();
		// The key list is compared in order, so the registry must keep the order recipes were
		// added.
		assertEquals(List.of("minecraft:clay", "minecraft:dirt", "minecraft:mud", "minecraft:gravel", "minecraft:rich_dirt", "minecraft:sand", "minecraft:soul_sand", "minecraft:brimsand"),
			List.copyOf(RecipeRegistry.TROMMEL.keySet()));
		// A recipe can be found by its trommel_ id, by item or by block; glass has no recipe and
		// gives null.
		assertSame(RecipeRegistry.TROMMEL.get("minecraft:dirt"), RecipeRegistry.findTrommelRecipe("minecraft:trommel_dirt"));
		assertSame(RecipeRegistry.TROMMEL.get("minecraft:rich_dirt"), RecipeRegistry.findTrommelRecipe(Blocks.DIRT_SCORCHED_RICH.asItem()));
		assertNull(RecipeRegistry.findTrommelRecipe(Blocks.GLASS));
	}

	@Test
	void siftingClayGivesEachEntryInProportionAndInRange() {
		TestGame.mc();
		RecipeEntryTrommel clay = RecipeRegistry.findTrommelRecipe(Blocks.BLOCK_CLAY);
		assertNotNull(clay);
		Random random = new Random(7);
		Map<Item, Integer> counts = new HashMap<>();
		// The expected counts sum to the 56000 rolls, so they stand for shares of 30/56, 15/56,
		// 10/56 and 1/56 of the draws.
		for (int i = 0; i < 56000; i++) {
			ItemStack stack = clay.roll(random);
			counts.merge(stack.getItem(), 1, Integer::sum);
			// Clay stacks must be 2 to 4, pebbles 1 to 2 and every other output exactly 1.
			if (stack.getItem() == Items.CLAY) assertTrue(stack.stackSize >= 2 && stack.stackSize <= 4);
			else if (stack.getItem() == Items.AMMO_PEBBLE) assertTrue(stack.stackSize >= 1 && stack.stackSize <= 2);
			else assertEquals(1, stack.stackSize);
		}
		assertEquals(30000, counts.get(Items.CLAY), 900);
		assertEquals(15000, counts.get(Items.AMMO_PEBBLE), 700);
		assertEquals(10000, counts.get(Items.GUNPOWDER), 600);
		assertEquals(1000, counts.get(Items.ORE_RAW_GOLD), 200);
	}

	@Test
	void lootKeepsItsMetaAndRollsBothEndsOfItsRange() {
		TestGame.mc();
		WeightedRandomLootObject dye = new WeightedRandomLootObject(new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta), 2, 4);
		Random random = new Random(3);
		boolean low = false, high = false;
		// Over 200 rolls both 2 and 4 must appear, so the range includes both ends. Every stack
		// keeps the blue dye metadata.
		for (int i = 0; i < 200; i++) {
			ItemStack stack = dye.getItemStack(random);
			assertEquals(DyeColor.BLUE.itemMeta, stack.getMetadata());
			assertTrue(stack.stackSize >= 2 && stack.stackSize <= 4);
			low |= stack.stackSize == 2;
			high |= stack.stackSize == 4;
		}
		assertTrue(low && high);
		// Without a range, the loot always gives a stack of 1.
		assertEquals(1, new WeightedRandomLootObject(new ItemStack(Items.BONE)).getItemStack(random).stackSize);
	}
}
