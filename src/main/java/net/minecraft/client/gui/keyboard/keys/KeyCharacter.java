/*
 * A key that hands one character to the screen's typeChar. The character is chosen from the shift
 * modifier on every draw and every press, so the label always shows what a press would type.
 */
package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;

/**
 * Types its character, or its shifted character while shift is active.
 */
public class KeyCharacter extends Key {
	private final char character, shiftedCharacter;

	public KeyCharacter(int x, int y, int group, char character, char shiftedCharacter) {
		super(x, y, KeyboardKeys.SIZE, KeyboardKeys.SIZE, group);
		this.character = character;
		this.shiftedCharacter = shiftedCharacter;
	}

	/**
	 * Plain and shifted forms are the same character and the width is free, as for the wide space
	 * key; the height stays SIZE.
	 */
	public KeyCharacter(int x, int y, int width, int group, char character) {
		super(x, y, width, KeyboardKeys.SIZE, group);
		this.character = this.shiftedCharacter = character;
	}

	private char getCharacter(ScreenKeyboard screen) {
		return screen.isModifierActive(KeyShift.ID) ? shiftedCharacter : character;
	}

	@Override
	protected String getLabel(ScreenKeyboard screen) {
		return String.valueOf(getCharacter(screen));
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.typeChar(0, getCharacter(screen));
	}
}
