/*
 * An option holding a font from Fonts.ALL, written by its key. Toggling steps through that list in
 * order and wraps at the end.
 */
package net.minecraft.client.option;

import net.minecraft.client.render.font.Font;
import net.minecraft.client.render.font.Fonts;

import org.jetbrains.annotations.NotNull;

/**
 * One of the registered fonts, stored by key.
 */
public class OptionFont extends OptionToggleable<Font> {
	public OptionFont(@NotNull String id, @NotNull Font defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public Font getNextValue() {
		int index = Fonts.ALL.indexOf(value);
		// A font not in the list gives index -1, so the step lands on the first font.
		return Fonts.ALL.get((index + 1) % Fonts.ALL.size());
	}

	@Override
	@NotNull
	public String toOptionsString() {
		return value.getKey();
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		for (Font font : Fonts.ALL) {
			// An unknown key leaves the value unchanged.
			if (font.getKey().equals(string.trim())) value = font;
		}
	}
}
