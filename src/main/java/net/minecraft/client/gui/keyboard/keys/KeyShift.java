package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.core.lang.I18n;

/**
 * Shift: a first press holds it for the next character, a second press locks it, a third releases it.
 */
public class KeyShift extends Key {
	public static final String ID = "shift";

	public KeyShift(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	protected String getLabel(ScreenKeyboard screen) {
		return I18n.getInstance().translateKey("gui.keyboard.key.shift");
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		if (screen.isModifierLocked(ID)) {
			screen.setModifierLock(ID, false);
			screen.setModifierState(ID, false);
		} else if (screen.isModifierActive(ID)) {
			screen.setModifierLock(ID, true);
		} else {
			screen.setModifierState(ID, true);
		}
	}
}
