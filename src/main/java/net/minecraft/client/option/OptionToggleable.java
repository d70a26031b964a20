package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

/**
 * An option whose values can be stepped through in order, wrapping at the end.
 */
public abstract class OptionToggleable<T> extends Option<T> {
	public OptionToggleable(@NotNull String id, T defaultValue) {
		super(id, defaultValue);
	}

	public abstract T getNextValue();

	public void toggle() {
		set(getNextValue());
	}
}
