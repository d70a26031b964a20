package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;

import org.jetbrains.annotations.NotNull;

/**
 * A row of an options page. Mouse positions are relative to the component's top left corner.
 */
public interface OptionsComponent {
	int getHeight();

	void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY);

	default void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
	}

	default void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
	}

	/**
	 * Returns whether the key was taken.
	 */
	default boolean onKeyPress(int keyCode, char character) {
		return false;
	}
}
