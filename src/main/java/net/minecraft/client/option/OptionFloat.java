/*
 * A float option read with Float.parseFloat and written by String.valueOf.
 */
package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

public class OptionFloat extends Option<Float> {
	public OptionFloat(@NotNull String id, float defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = Float.parseFloat(string);
	}
}
