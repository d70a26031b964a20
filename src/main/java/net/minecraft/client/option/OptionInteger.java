/*
 * An integer option read from trimmed text with Integer.parseInt, without a range check.
 */
package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

public class OptionInteger extends Option<Integer> {
	public OptionInteger(@NotNull String id, int defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = Integer.parseInt(string.trim());
	}
}
