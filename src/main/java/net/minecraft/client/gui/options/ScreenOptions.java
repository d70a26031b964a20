package net.minecraft.client.gui.options;

import java.util.List;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The options screen: the registered pages as tabs down the left (20 px each from the top), the selected page's
 * components stacked to the right, scrolled with the mouse wheel. Closing it saves the options, and rebuilds the
 * chunks if a change asked for it.
 */
public class ScreenOptions extends Screen {
	public static final int TAB_WIDTH = 100;
	public static final int TAB_HEIGHT = 20;
	public static final int TOP = 32;

	/**
	 * Set by settings whose change needs the chunks rebuilt, so that it happens once, when the screen closes.
	 */
	public static boolean queueReload = false;

	@Nullable
	public final Screen parent;
	@NotNull
	public OptionsPage selectedPage;
	/**
	 * How far the selected page's components are scrolled up, from 0 to what its height leaves below the screen.
	 */
	private int scroll = 0;

	public ScreenOptions(@Nullable Screen parent) {
		this.parent = parent;
		this.selectedPage = getPages().get(0);
	}

	@NotNull
	public List<OptionsPage> getPages() {
		return OptionsPageRegistry.getInstance().getPages();
	}

	/**
	 * The screen y of a top-level component of the selected page.
	 */
	public int getComponentY(@NotNull OptionsComponent component) {
		int y = TOP - scroll;
		for (OptionsComponent c : selectedPage.components) {
			if (c == component) return y;
			y += c.getHeight();
		}
		return -1;
	}

	private int contentWidth() {
		return width - TAB_WIDTH - 10;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int buttonNum) {
		if (mouseX < TAB_WIDTH) {
			int index = (mouseY - TOP) / TAB_HEIGHT;
			if (mouseY >= TOP && index < getPages().size()) {
				selectedPage = getPages().get(index);
				scroll = 0;
			}
			return;
		}
		for (OptionsComponent component : selectedPage.components) {
			int y = getComponentY(component);
			if (mouseY >= y && mouseY < y + component.getHeight()) {
				component.onMouseClick(buttonNum, TAB_WIDTH, y, contentWidth(), mouseX - TAB_WIDTH, mouseY - y);
				return;
			}
		}
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int buttonNum) {
		for (OptionsComponent component : selectedPage.components) {
			int y = getComponentY(component);
			component.onMouseRelease(buttonNum, TAB_WIDTH, y, contentWidth(), mouseX - TAB_WIDTH, mouseY - y);
		}
	}

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
		for (OptionsComponent component : selectedPage.components) {
			if (component.onKeyPress(eventKey, eventCharacter)) return;
		}
		if (eventKey == Keyboard.KEY_ESCAPE) mc.displayScreen(parent);
	}

	/**
	 * A notch of the wheel (120) scrolls one 20 px row.
	 */
	@Override
	public void handleScroll(int mouseX, int mouseY, float partialTick) {
		int pageHeight = selectedPage.components.stream().mapToInt(OptionsComponent::getHeight).sum();
		scroll = MathHelper.clamp(scroll - Mouse.getDWheel() / 6, 0, Math.max(0, TOP + pageHeight - height));
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTick) {
		renderBackground();
		List<OptionsPage> pages = getPages();
		for (int i = 0; i < pages.size(); i++) {
			boolean selected = pages.get(i) == selectedPage;
			int tabY = TOP + i * TAB_HEIGHT;
			if (selected) drawRect(0, tabY, TAB_WIDTH, tabY + TAB_HEIGHT - 2, 0x80FFFFFF);
			drawStringShadow(fontRenderer, I18n.getInstance().translateKey(pages.get(i).titleKey), 5, tabY + 6, selected ? 0xFFFFA0 : 0xFFFFFF);
		}
		for (OptionsComponent component : selectedPage.components) {
			int y = getComponentY(component);
			component.render(this, TAB_WIDTH, y, contentWidth(), mouseX - TAB_WIDTH, mouseY - y);
		}
	}

	@Override
	public void removed() {
		GameSettings.saveOptions();
		if (queueReload) {
			queueReload = false;
			mc.renderGlobal.allChanged();
		}
	}
}
