/*
 * Binds a key by listening for the next key press. The button text shows either the current
 * binding or a prompt, and it is rebuilt on each render.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

/**
 * A click makes it listen; the next key pressed becomes the binding, Escape leaves it as it was.
 */
public class KeyBindingComponent extends ButtonComponent {
	@NotNull
	public final KeyBinding keyBinding;
	/**
	 * True from a click until the next key press; while it is true the label reads "> ? <".
	 */
	public boolean listening = false;

	public KeyBindingComponent(@NotNull KeyBinding keyBinding) {
		this.keyBinding = keyBinding;
	}

	@Override
	@NotNull
	protected String getButtonText() {
		return I18n.getInstance().translateKey(keyBinding.getId()) + ": " + (listening ? "> ? <" : keyBinding.toOptionsString());
	}

	@Override
	protected void onClick() {
		listening = true;
	}

	@Override
	public boolean onKeyPress(int keyCode, char character) {
		// Returning false lets ScreenOptions offer the key to other components, and lets Escape
		// close the screen.
		if (!listening) return false;
		listening = false;
		// Escape is taken but not bound, so it cancels without leaving the screen; any other key
		// is bound to the keyboard device.
		if (keyCode != Keyboard.KEY_ESCAPE) keyBinding.setBinding(InputDevice.keyboard, keyCode);
		return true;
	}
}
