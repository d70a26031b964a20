/*
 * A button for the difficulty setting that steps to the next Difficulty value on each click,
 * through the enum option's toggle.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionEnum;
import net.minecraft.core.enums.Difficulty;

import org.jetbrains.annotations.NotNull;

public class DifficultyOptionComponent extends ToggleableOptionComponent<Difficulty> {
	public DifficultyOptionComponent(@NotNull OptionEnum<Difficulty> option) {
		super(option);
	}
}
