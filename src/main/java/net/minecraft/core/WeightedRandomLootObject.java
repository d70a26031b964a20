package net.minecraft.core;

import java.util.Random;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A loot drop: a stack whose count is rolled between a minimum and a maximum, both included.
 */
public class WeightedRandomLootObject {
	@NotNull
	private final ItemStack stack;
	private final int min;
	private final int max;

	public WeightedRandomLootObject(@NotNull ItemStack stack) {
		this(stack, stack.stackSize);
	}

	public WeightedRandomLootObject(@NotNull ItemStack stack, int count) {
		this(stack, count, count);
	}

	public WeightedRandomLootObject(@NotNull ItemStack stack, int min, int max) {
		this.stack = stack;
		this.min = min;
		this.max = max;
	}

	@NotNull
	public ItemStack getItemStack(@NotNull Random random) {
		ItemStack copy = stack.copy();
		copy.stackSize = min + random.nextInt(max - min + 1);
		return copy;
	}
}
