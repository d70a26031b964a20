package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;

/**
 * Shows the next group of keys, after the last one the first again.
 */
public class KeyGroupSwitch extends Key {
	public KeyGroupSwitch(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.shiftGroup(1);
	}
}
