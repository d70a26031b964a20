/*
 * Lays out its own children and turns the coordinates it is given into each child's own by
 * subtracting that child's offset below the header. This way children see mouse positions relative
 * to their own top, just as top-level components do on ScreenOptions. Nesting works because the
 * category is itself an OptionsComponent.
 */
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

/**
 * A titled group of components: a 20 px header, then the components stacked below it.
 */
public class OptionsCategory implements OptionsComponent {
	/**
	 * The title row; the first child starts this far below the category's top.
	 */
	public static final int HEADER_HEIGHT = 20;

	@NotNull
	public final String translationKey;
	/**
	 * List order is the vertical order of the children.
	 */
	public final List<OptionsComponent> components = new ArrayList<>();

	public OptionsCategory(@NotNull String translationKey) {
		this.translationKey = translationKey;
	}

	@NotNull
	public OptionsCategory withComponent(@NotNull OptionsComponent component) {
		components.add(component);
		return this;
	}

	/**
	 * The y of a child below the category's top.
	 */
	public int getChildY(@NotNull OptionsComponent child) {
		int y = HEADER_HEIGHT;
		for (OptionsComponent c : components) {
			if (c == child) return y;
			y += c.getHeight();
		}
		// A component that is not a child of this category gets -1.
		return -1;
	}

	@Override
	public int getHeight() {
		// Summed on each call, so it follows children whose height changes, such as a search field
		// with results; a header with children of 20 and 60 px gives 100.
		return HEADER_HEIGHT + components.stream().mapToInt(OptionsComponent::getHeight).sum();
	}

	@Override
	public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		screenOptions.drawStringCenteredShadow(screenOptions.fontRenderer, I18n.getInstance().translateKey(translationKey), x + width / 2, y + 6, 0xFFFFFF);
		for (OptionsComponent c : components) {
			int childY = getChildY(c);
			// Only y is shifted, because children span the category's full width at the same x.
			c.render(screenOptions, x, y + childY, width, relativeMouseX, relativeMouseY - childY);
		}
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		for (OptionsComponent c : components) {
			int childY = getChildY(c);
			// Only the child whose rows contain the pointer gets the click, and the search stops
			// there; clicks on the header reach no child.
			if (relativeMouseY >= childY && relativeMouseY < childY + c.getHeight()) {
				c.onMouseClick(mouseButton, x, y + childY, width, relativeMouseX, relativeMouseY - childY);
				return;
			}
		}
	}

	@Override
	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		// Every child gets the release wherever the mouse is, so a press that began in one child
		// can finish after the pointer has moved away.
		for (OptionsComponent c : components) {
			int childY = getChildY(c);
			c.onMouseRelease(mouseButton, x, y + childY, width, relativeMouseX, relativeMouseY - childY);
		}
	}

	@Override
	public boolean onKeyPress(int keyCode, char character) {
		for (OptionsComponent c : components) {
			// The first child that takes the key ends the search.
			if (c.onKeyPress(keyCode, character)) return true;
		}
		return false;
	}
}
