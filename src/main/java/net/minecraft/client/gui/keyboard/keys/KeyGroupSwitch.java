package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.core.lang.I18n;

/**
 * Shows the next group of keys, after the last one the first again.
 */
public class KeyGroupSwitch extends Key {
	public KeyGroupSwitch(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	protected String getLabel(ScreenKeyboard screen) {
		return I18n.getInstance().translateKey("gui.keyboard.key.group");
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.shiftGroup(1);
	}
}
