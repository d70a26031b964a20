// Stand-in for the engine's screen page: a title, an icon and its components.
package net.minecraft.client.gui.paged;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class Page {
	@NotNull
	public final String titleKey;
	@NotNull
	public final ItemStack icon;
	public final List<PageComponent> components = new ArrayList<>();

	public Page(@NotNull String titleKey, @NotNull ItemStack icon) {
		this.titleKey = titleKey;
		this.icon = icon;
	}

	@NotNull
	public Page withComponent(@NotNull PageComponent component) {
		components.add(component);
		return this;
	}

	public void clearComponents() {
		components.clear();
	}
}
