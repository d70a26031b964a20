/*
 * A key one row tall, placed in every group (group -1), that asks the screen to delete through
 * backspace(); its label is translated again on each draw.
 */
package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.core.lang.I18n;

public class KeyBackspace extends Key {
	public KeyBackspace(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	protected String getLabel(ScreenKeyboard screen) {
		return I18n.getInstance().translateKey("gui.keyboard.key.backspace");
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.backspace();
	}
}
