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

	public KeyCharacter(int x, int y, int width, int group, char character) {
		super(x, y, width, KeyboardKeys.SIZE, group);
		this.character = this.shiftedCharacter = character;
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.typeChar(0, screen.isModifierActive(KeyShift.ID) ? shiftedCharacter : character);
	}
}
