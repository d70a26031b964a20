/*
 * A free text option, written and read back without trimming or any check.
 */
package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

public class OptionString extends Option<String> {
	public OptionString(@NotNull String id, @NotNull String defaultValue) {
		super(id, defaultValue);
	}

	@Override
	@NotNull
	public String toOptionsString() {
		return value;
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = string;
	}
}
