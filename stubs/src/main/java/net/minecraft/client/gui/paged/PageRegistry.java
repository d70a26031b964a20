// Stand-in for the engine's page registry of a paged screen.
package net.minecraft.client.gui.paged;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PageRegistry {
	public final List<Page> pages = new ArrayList<>();

	@NotNull
	public Page register(@NotNull Page page) {
		pages.add(page);
		return page;
	}
}
