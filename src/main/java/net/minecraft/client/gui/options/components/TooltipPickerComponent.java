/*
 * A button for the tooltip setting; each click steps its String value through the option's toggle.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionTooltip;

import org.jetbrains.annotations.NotNull;

public class TooltipPickerComponent extends ToggleableOptionComponent<String> {
	public TooltipPickerComponent(@NotNull OptionTooltip option) {
		super(option);
	}
}
