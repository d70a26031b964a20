/*
 * Base for option rows that are a single button. Subclasses supply the text and the click action.
 * On every render, the one ButtonElement is moved, resized and relabelled to the row the screen
 * hands in, so it follows scrolling and window width.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.options.ScreenOptions;

import org.jetbrains.annotations.NotNull;

/**
 * A component that is one button across the row; a click on it while enabled runs onClick().
 */
public abstract class ButtonComponent implements OptionsComponent {
	/**
	 * Used both as the row height and as the button's height.
	 */
	public static final int HEIGHT = 20;

	@NotNull
	public final ButtonElement button = new ButtonElement(0, 0, 0, 150, HEIGHT, "");

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@NotNull
	protected abstract String getButtonText();

	protected abstract void onClick();

	@Override
	public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		button.xPosition = x;
		button.yPosition = y;
		button.width = width;
		button.displayString = getButtonText();
		// The button is given absolute mouse coordinates, rebuilt from the relative ones.
		button.render(x + relativeMouseX, y + relativeMouseY);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		// Only the x range is tested here; ScreenOptions and OptionsCategory have already chosen
		// the row by y.
		if (button.enabled && relativeMouseX >= 0 && relativeMouseX < width) onClick();
	}
}
