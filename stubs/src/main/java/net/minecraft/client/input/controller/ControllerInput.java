// Stand-in for the engine's game controller: cursor, buttons, D-pad and right stick, set by whoever drives it.
package net.minecraft.client.input.controller;

/**
 * Both flags are set from outside and never cleared by this stub, whereas the engine's controller
 * updates them each frame from the device.
 */
public class ControllerInput {
	public static class Button {
		public boolean pressed, released;

		public boolean pressedThisFrame() {
			return pressed;
		}

		public boolean releasedThisFrame() {
			return released;
		}
	}

	public static class DigitalPad {
		public final Button up = new Button(), down = new Button(), left = new Button(), right = new Button();
	}

	public static class Joystick {
		public double x, y;

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}
	}

	public float cursorX, cursorY;
	public boolean lockCursor, hideCursor;
	public final Button buttonA = new Button(), buttonB = new Button(), buttonStart = new Button();
	public final DigitalPad digitalPad = new DigitalPad();
	public final Joystick joyRight = new Joystick();
}
