package net.minecraft.core.data.registry.recipe;

import java.util.List;
import java.util.Random;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.item.IItemConvertible;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A trommel recipe: an input (an item or block, or a string id) and weighted loot, one entry of which a sift gives.
 */
public class RecipeEntryTrommel {
	public record Entry(@NotNull WeightedRandomLootObject loot, double weight) {
	}

	@NotNull
	public final Object input;
	@NotNull
	public final List<Entry> entries;

	public RecipeEntryTrommel(@NotNull Object input, @NotNull List<Entry> entries) {
		this.input = input;
		this.entries = List.copyOf(entries);
	}

	public boolean matches(@NotNull Object input) {
		if (this.input instanceof IItemConvertible item && input instanceof IItemConvertible other) {
			return item.asItem() == other.asItem();
		}
		return this.input.equals(input);
	}

	/**
	 * Picks one entry in proportion to the weights and rolls its stack.
	 */
	@NotNull
	public ItemStack roll(@NotNull Random random) {
		double total = entries.stream().mapToDouble(Entry::weight).sum();
		double roll = random.nextDouble() * total;
		for (Entry entry : entries) {
			roll -= entry.weight;
			if (roll < 0) return entry.loot.getItemStack(random);
		}
		return entries.get(entries.size() - 1).loot.getItemStack(random);
	}
}
