// Stand-in for the engine's paged screen: page tabs on the left (20 px each from the top), the selected page's
// components stacked in the middle, an optional panel on the right. Switching pages calls onPageChanged.
package net.minecraft.client.gui.paged;

import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ScreenPaged extends Screen {
	public static final int TAB_HEIGHT = 20;

	@Nullable
	private final Screen parent;
	@NotNull
	public final PageRegistry pageRegistry;
	@NotNull
	public Page selectedPage;
	public final String titleKey;
	public int leftWidth = 100, rightOffset = 0, top = 32, bottom;
	public float leftScrollAmount = 0, rightScrollAmount = 0;
	@Nullable
	public Integer clickX, clickY;

	public ScreenPaged(@Nullable Screen parent, @NotNull PageRegistry pageRegistry, @NotNull Page defaultPage, String titleKey) {
		this.parent = parent;
		this.pageRegistry = pageRegistry;
		this.selectedPage = defaultPage;
		this.titleKey = titleKey;
	}

	@Override
	public void init() {
		bottom = height - 32;
	}

	@Nullable
	public Screen getParentScreen() {
		return parent;
	}

	public void selectPage(@NotNull Page page) {
		Page last = selectedPage;
		selectedPage = page;
		onPageChanged(last, page);
	}

	public void onPageChanged(@NotNull Page lastPage, @NotNull Page newPage) {
	}

	/**
	 * The top of a component of the selected page, on screen.
	 */
	public int getComponentY(@NotNull PageComponent component) {
		int y = (int) (top - rightScrollAmount);
		for (PageComponent c : selectedPage.components) {
			if (c == component) return y;
			y += c.getHeight();
		}
		return -1;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int buttonNum) {
		clickX = mouseX;
		clickY = mouseY;
		if (mouseX < leftWidth && mouseY >= top && mouseY < bottom) {
			int index = (mouseY - top) / TAB_HEIGHT;
			if (index < pageRegistry.pages.size()) selectPage(pageRegistry.pages.get(index));
			return;
		}
		if (mouseX >= leftWidth && mouseX < width - rightOffset && mouseY >= top && mouseY < bottom) {
			for (PageComponent component : selectedPage.components.toArray(new PageComponent[0])) {
				int y = getComponentY(component);
				if (mouseY >= y && mouseY < y + component.getHeight()) {
					component.onClick(mouseX - leftWidth, mouseY - y, buttonNum);
					return;
				}
			}
		}
		super.mouseClicked(mouseX, mouseY, buttonNum);
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int buttonNum) {
		clickX = clickY = null;
	}

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
		if (eventKey == Keyboard.KEY_ESCAPE) {
			mc.displayScreen(parent);
			return;
		}
		for (PageComponent component : selectedPage.components.toArray(new PageComponent[0])) {
			component.keyTyped(eventCharacter, eventKey);
		}
	}

	@Override
	public void handleScroll(int mouseX, int mouseY, float partialTick) {
		int wheel = Mouse.getDWheel();
		if (mouseX < leftWidth) leftScrollAmount = Math.max(0, leftScrollAmount - wheel);
		else rightScrollAmount = Math.max(0, rightScrollAmount - wheel);
	}

	public void overlayBackground(int minX, int maxX, int minY, int maxY) {
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTick) {
		renderBackground();
		for (PageComponent component : selectedPage.components) {
			component.render(leftWidth, getComponentY(component), width - rightOffset - leftWidth, mouseX, mouseY);
		}
	}
}
