// Stand-in for the engine's active input kind.
package net.minecraft.client.input;

public enum InputType {
	KEYBOARD, CONTROLLER
}
