/*
 * An option naming a tooltip style, stepped through the keys of TooltipElement.styleMap. Reading
 * stores the text without checking it against the map.
 */
package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.TooltipElement;

import org.jetbrains.annotations.NotNull;

/**
 * The key of a tooltip style in TooltipElement.styleMap.
 */
public class OptionTooltip extends OptionToggleable<String> {
	public OptionTooltip(@NotNull String id, @NotNull String defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public String getNextValue() {
		List<String> keys = new ArrayList<>(TooltipElement.styleMap.keySet());
		// The order follows the map's key set iteration; a value not in the map gives index -1, so
		// the step lands on the first key.
		return keys.get((keys.indexOf(value) + 1) % keys.size());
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
