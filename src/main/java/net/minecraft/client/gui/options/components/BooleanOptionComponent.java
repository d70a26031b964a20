/*
 * A button for a boolean setting that steps to the other value through the option's toggle().
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionBoolean;

import org.jetbrains.annotations.NotNull;

public class BooleanOptionComponent extends ToggleableOptionComponent<Boolean> {
	public BooleanOptionComponent(@NotNull OptionBoolean option) {
		super(option);
	}
}
