// Stand-in for LWJGL 2's mouse device: position, buttons and wheel are set by whoever drives the game.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public final class Mouse {
	private static final Set<Integer> pressed = new HashSet<>();
	private static int x, y, dWheel;
	private static boolean grabbed = false;

	public static boolean isButtonDown(int button) {
		return pressed.contains(button);
	}

	public static void setButtonDown(int button, boolean down) {
		if (down) pressed.add(button);
		else pressed.remove(button);
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	public static void setPosition(int newX, int newY) {
		x = newX;
		y = newY;
	}

	/**
	 * The wheel movement since the last call.
	 */
	public static int getDWheel() {
		int delta = dWheel;
		dWheel = 0;
		return delta;
	}

	public static void addWheel(int delta) {
		dWheel += delta;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}

	public static void setGrabbed(boolean grab) {
		grabbed = grab;
	}
}
