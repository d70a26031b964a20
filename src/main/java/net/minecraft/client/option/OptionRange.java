package net.minecraft.client.option;

import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

/**
 * An integer between a minimum and a maximum, both included; stepping past the maximum returns to the minimum.
 */
public class OptionRange extends OptionToggleable<Integer> {
	public final int min;
	public final int max;

	public OptionRange(@NotNull String id, int defaultValue, int max) {
		this(id, defaultValue, 0, max);
	}

	public OptionRange(@NotNull String id, int defaultValue, int min, int max) {
		super(id, defaultValue);
		this.min = min;
		this.max = max;
	}

	@Override
	public Integer getNextValue() {
		return value >= max ? min : value + 1;
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = MathHelper.clamp(Integer.parseInt(string.trim()), min, max);
	}
}
