package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The pages of the options screen, in the order they were registered.
 */
public class OptionsPageRegistry {
	private static final OptionsPageRegistry INSTANCE = new OptionsPageRegistry();
	private final List<OptionsPage> pages = new ArrayList<>();

	@NotNull
	public static OptionsPageRegistry getInstance() {
		return INSTANCE;
	}

	public void register(@NotNull OptionsPage page) {
		pages.add(page);
	}

	@NotNull
	public List<OptionsPage> getPages() {
		return pages;
	}
}
