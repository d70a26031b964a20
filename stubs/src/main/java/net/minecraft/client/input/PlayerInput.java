// Stand-in for the engine's player movement input.
package net.minecraft.client.input;

public class PlayerInput {
	public boolean pressedLookUp, pressedLookDown, pressedLookLeft, pressedLookRight;
}
