package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

/**
 * The GUI scale, 0 for automatic. Stepping goes one up; the change callback wraps it into what the window allows.
 */
public class OptionGuiScale extends OptionToggleable<Integer> {
	public OptionGuiScale(@NotNull String id, int defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public Integer getNextValue() {
		return value + 1;
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = Math.max(0, Integer.parseInt(string.trim()));
	}
}
