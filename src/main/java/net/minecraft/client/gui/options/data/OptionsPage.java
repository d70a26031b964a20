/*
 * Holds a page's title key, its icon stack and an ordered list of components that ScreenOptions
 * stacks from the top and feeds with input. withComponent returns the page so that pages can be
 * built by chaining.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A page of the options screen: a title, an icon and its components.
 */
public class OptionsPage {
	@NotNull
	public final String titleKey;
	@NotNull
	public final ItemStack icon;
	/**
	 * List order is the order from top to bottom, and ScreenOptions reads this list directly for
	 * layout and input.
	 */
	public final List<OptionsComponent> components = new ArrayList<>();

	public OptionsPage(@NotNull String titleKey, @NotNull ItemStack icon) {
		this.titleKey = titleKey;
		this.icon = icon;
	}

	@NotNull
	public OptionsPage withComponent(@NotNull OptionsComponent component) {
		components.add(component);
		return this;
	}
}
