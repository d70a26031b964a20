/*
 * Keeps the typed text and lets TextFieldEditor change it through the ITextField methods. After
 * each key the editor accepts, the results are rebuilt from all options by a case-insensitive
 * substring match on their translated names. Each result adds a 20 px row, so whatever follows on
 * the page moves down.
 */
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.text.ITextField;
import net.minecraft.client.gui.text.TextFieldEditor;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.Option;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

/**
 * A search field; the options whose names contain what is typed are listed below it.
 */
public class SearchFieldComponent implements OptionsComponent, ITextField {
	@NotNull
	private String text = "";
	private final TextFieldEditor editor = new TextFieldEditor(this);
	/**
	 * Filled only by onKeyPress and drawn as 20 px rows under the field.
	 */
	public final List<Option<?>> results = new ArrayList<>();

	@Override
	public int getHeight() {
		// The field row plus one row per result, so three results give 80 px.
		return 20 + results.size() * 20;
	}

	@Override
	public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		screenOptions.drawRect(x, y, x + width, y + 18, 0xFF000000);
		screenOptions.drawStringShadow(screenOptions.fontRenderer, text, x + 4, y + 5, 0xE0E0E0);
		// The cursor is drawn where the text before it ends, so the editor's cursor must lie
		// within the text's length.
		int cursorX = (int) screenOptions.fontRenderer.stringWidthDouble(text.substring(0, editor.getCursor()));
		screenOptions.drawStringShadow(screenOptions.fontRenderer, "_", x + 4 + cursorX, y + 6, 0xE0E0E0);
		for (int i = 0; i < results.size(); i++) {
			String name = I18n.getInstance().translateKey("options." + results.get(i).id);
			screenOptions.drawStringShadow(screenOptions.fontRenderer, name, x + 4, y + 20 * (i + 1) + 6, 0xFFFFFF);
		}
	}

	@Override
	public boolean onKeyPress(int keyCode, char character) {
		// Keys the editor does not take are passed on, so other components or Escape can still
		// act.
		if (!editor.handleInput(keyCode, character)) return false;
		results.clear();
		// Trimmed and lower-cased with Locale.ROOT, so "  FOV " looks for "fov" whatever the
		// system locale is.
		String term = text.trim().toLowerCase(Locale.ROOT);
		// A blank search leaves the results empty but still counts the key as taken.
		if (term.isEmpty()) return true;
		for (Option<?> option : GameSettings.getAllOptions()) {
			String name = I18n.getInstance().translateKey("options." + option.id).toLowerCase(Locale.ROOT);
			if (name.contains(term)) results.add(option);
		}
		return true;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public int maxLength() {
		// The length limit reported to the editor.
		return 64;
	}
}
