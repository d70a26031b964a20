// Stand-in for LWJGL 2's keyboard device, with LWJGL's key codes (options.txt stores them). There is no real
// keyboard here: keys are pressed and released by whoever drives the game, and the state is read back.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public final class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7, KEY_7 = 8, KEY_8 = 9, KEY_9 = 10,
		KEY_0 = 11, KEY_BACK = 14, KEY_TAB = 15, KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_U = 22, KEY_O = 24, KEY_P = 25,
		KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_L = 38, KEY_GRAVE = 41,
		KEY_LSHIFT = 42, KEY_Z = 44, KEY_C = 46, KEY_B = 48, KEY_N = 49, KEY_COMMA = 51, KEY_PERIOD = 52, KEY_SLASH = 53, KEY_SPACE = 57,
		KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63, KEY_F8 = 66, KEY_F11 = 87, KEY_F12 = 88, KEY_NUMPADENTER = 156,
		KEY_RCONTROL = 157, KEY_HOME = 199, KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208, KEY_DELETE = 211;

	private static final Set<Integer> pressed = new HashSet<>();
	private static boolean repeatEvents = false;

	public static boolean isKeyDown(int key) {
		return pressed.contains(key);
	}

	public static void setKeyDown(int key, boolean down) {
		if (down) pressed.add(key);
		else pressed.remove(key);
	}

	public static void enableRepeatEvents(boolean enable) {
		repeatEvents = enable;
	}

	public static boolean areRepeatEventsEnabled() {
		return repeatEvents;
	}
}
