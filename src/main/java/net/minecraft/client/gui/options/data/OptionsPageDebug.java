package net.minecraft.client.gui.options.data;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * The page of developer settings and tools.
 */
public class OptionsPageDebug extends OptionsPage {
	public OptionsPageDebug(@NotNull String titleKey, @NotNull ItemStack icon) {
		super(titleKey, icon);
	}
}
