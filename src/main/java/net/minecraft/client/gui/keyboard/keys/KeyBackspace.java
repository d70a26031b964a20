package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;

public class KeyBackspace extends Key {
	public KeyBackspace(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.backspace();
	}
}
