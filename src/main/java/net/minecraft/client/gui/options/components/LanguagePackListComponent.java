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
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		int row = relativeMouseY / 20;
		if (row >= 0 && row < I18n.LANGUAGES.size()) GameSettings.LANGUAGE.set(I18n.LANGUAGES.get(row));
	}
}
