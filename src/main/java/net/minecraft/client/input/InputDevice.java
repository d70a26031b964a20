package net.minecraft.client.input;

/**
 * The device a key binding listens to.
 */
public enum InputDevice {
	keyboard, mouse
}
