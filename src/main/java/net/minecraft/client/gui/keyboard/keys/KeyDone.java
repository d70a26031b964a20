/*
 * A key shown in every group that closes the keyboard screen, either by a click or by the
 * controller's start button.
 */
package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.core.lang.I18n;

/**
 * Closes the keyboard, also with the controller's start button.
 */
public class KeyDone extends Key {
	public KeyDone(int x, int y, int width) {
		super(x, y, width, KeyboardKeys.SIZE, -1);
	}

	@Override
	public void onButtonUse(Minecraft mc, ScreenKeyboard screen, int keyboardX, int keyboardY) {
		// Without a controller nothing happens; with one, only a start press in this frame counts,
		// and the key's position plays no part.
		if (mc.controllerInput != null && mc.controllerInput.buttonStart.pressedThisFrame()) press(screen);
	}

	@Override
	protected String getLabel(ScreenKeyboard screen) {
		return I18n.getInstance().translateKey("gui.keyboard.key.done");
	}

	@Override
	protected void press(ScreenKeyboard screen) {
		screen.close();
	}
}
