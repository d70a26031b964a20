/*
 * Defines the trommel sifting tables for eight inputs: clay, dirt, mud, gravel, rich dirt, sand,
 * soul sand and brimsand. Each table is one fluent chain. The chain opens a builder in the
 * "minecraft" namespace, sets the input, adds weighted drops and ends with create under a short
 * name. Each drop is a WeightedRandomLootObject wrapping an ItemStack. It is given a min and max
 * count, a single count, or no count, and the number after it is that drop's weight. The eight
 * chains run one after another within a single call.
 */
package net.minecraft.datagen;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.datagen.recipeBuilders.RecipeBuilder;

/**
 * generate is static, so callers use it without an instance. Weights are doubles and need not be
 * whole, as the 7.5 and 0.25 entries show. Each table's weights add up to a different total: clay
 * 56, dirt 60.5, mud 57.25, gravel 80.5, rich dirt 110, sand 80.5, soul sand 40 and brimsand 50.5.
 * Within one table, dirt pebbles at 35 outweigh raw iron at 0.5 by seventy to one.
 */
public class TrommelGenerator {

    /**
     * Each chain passes its input as a Blocks constant, except dirt, which is named by the string
     * key "minecraft:trommel_dirt". Entries are not listed in weight order: in mud, bone at 4
     * comes first and pebbles at 30 come later. For both blue dye drops, the ItemStack is built
     * with count 1 and DyeColor.BLUE.itemMeta as its meta. The loot object then carries the 2 to 6
     * bounds for gravel and 2 to 4 for rich dirt. The mud bone drop uses the one-argument
     * constructor, so it states no count. Names passed to create use underscores, as in rich_dirt.
     */
    public static void generate() {
        // clay
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.BLOCK_CLAY)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 2, 4), 30)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 15)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 1)
                .create("clay");
        // dirt
        RecipeBuilder.Trommel("minecraft")
                .setInput("minecraft:trommel_dirt")
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 35)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 1, 4), 15)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 7.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 2)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1), 0.25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1), 0.25)
                .create("dirt");
        // mud
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.MUD)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE)), 4)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.STRING), 1, 3), 2)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.SLIMEBALL), 1, 4), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLOTH), 1, 2), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CHAINLINK), 1), 0.25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 30)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 1, 3), 20)
                .create("mud");
        // gravel
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.GRAVEL)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1, 3), 30)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 4), 15)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1, 2), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta), 2, 6), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1), 0.5)
                .create("gravel");
        // rich dirt
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.DIRT_SCORCHED_RICH)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1, 2), 15)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1, 4), 25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1, 4), 25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta), 2, 4), 20)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 4, 8), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 5), 5)
                .create("rich_dirt");
        // sand
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.SAND)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1, 2), 25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 2, 5), 20)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 3), 15)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE), 1, 2), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 0.5)
                .create("sand");
        // soul sand
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.SOULSAND)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 3), 20)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE), 1, 6), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 2)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1), 1)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DUST_GLOWSTONE), 1, 6), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.NETHERCOAL), 1), 2)
                .create("soul_sand");
        // brimsand
        RecipeBuilder.Trommel("minecraft")
                .setInput(Blocks.BRIMSAND)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1, 2), 25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE), 1, 2), 10)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DUST_GLOWSTONE), 1, 4), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1), 5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 0.5)
                .create("brimsand");
    }


}
