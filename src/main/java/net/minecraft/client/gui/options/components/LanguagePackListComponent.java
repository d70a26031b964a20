/*
 * Draws one row for each entry of I18n.LANGUAGES and marks the entry equal to the value of
 * GameSettings.LANGUAGE. A click sets that option. The height grows with the list, which moves
 * everything below it down.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

/**
 * The languages, one 20 px row each; clicking one selects it.
 */
public class LanguagePackListComponent implements OptionsComponent {
	@Override
	public int getHeight() {
		return I18n.LANGUAGES.size() * 20;
	}

	@Override
	public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		for (int row = 0; row < I18n.LANGUAGES.size(); row++) {
			String language = I18n.LANGUAGES.get(row);
			boolean selected = language.equals(GameSettings.LANGUAGE.value);
			// The highlight is 18 px tall, which leaves a 2 px gap before the next row.
			if (selected) screenOptions.drawRect(x, y + row * 20, x + width, y + row * 20 + 18, 0x80FFFFFF);
			screenOptions.drawStringShadow(screenOptions.fontRenderer, language, x + 4, y + row * 20 + 6, selected ? 0xFFFFA0 : 0xFFFFFF);
		}
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		// A relative y of 45 gives row 2, the third language.
		int row = relativeMouseY / 20;
		if (row >= 0 && row < I18n.LANGUAGES.size()) GameSettings.LANGUAGE.set(I18n.LANGUAGES.get(row));
	}
}
