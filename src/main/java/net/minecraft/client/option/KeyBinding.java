/*
 * Binds a named control to one keyboard key or mouse button and checks it by polling LWJGL's
 * current state. The id is fixed; device and code change through setBinding, and setDefault only
 * calls it.
 */
package net.minecraft.client.option;

import net.minecraft.client.input.InputDevice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * A control bound to one key or mouse button, stored in options.txt as "device:code"; an unbound key stores "none".
 */
public class KeyBinding {
	@NotNull
	private final String id;
	@Nullable
	public InputDevice device;
	/**
	 * A keyboard key code or a mouse button index, read according to device.
	 */
	public int code;

	public KeyBinding(@NotNull String id) {
		this.id = id;
	}

	@NotNull
	public String getId() {
		return id;
	}

	@NotNull
	public KeyBinding setDefault(@NotNull InputDevice device, int code) {
		return setBinding(device, code);
	}

	@NotNull
	public KeyBinding setBinding(@Nullable InputDevice device, int code) {
		this.device = device;
		this.code = code;
		return this;
	}

	public boolean isPressed() {
		if (device == InputDevice.keyboard) return Keyboard.isKeyDown(code);
		if (device == InputDevice.mouse) return Mouse.isButtonDown(code);
		// An unbound control is never pressed.
		return false;
	}

	@NotNull
	public String toOptionsString() {
		// A keyboard binding with code 30 is written as "keyboard:30".
		return device == null ? "none" : device.name() + ":" + code;
	}

	public void fromOptionsString(@NotNull String string) {
		int separator = string.indexOf(':');
		// Text without a colon, "none" included, unbinds the control.
		if (separator < 0) {
			setBinding(null, 0);
		} else {
			// An unknown device name makes valueOf throw, and a bad code makes parseInt throw.
			setBinding(InputDevice.valueOf(string.substring(0, separator)), Integer.parseInt(string.substring(separator + 1).trim()));
		}
	}
}
