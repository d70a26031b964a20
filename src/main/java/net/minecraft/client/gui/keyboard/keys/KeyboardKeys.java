package net.minecraft.client.gui.keyboard.keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the default keys: group 0 holds the letters, group 1 the digits and signs; shift, backspace, group
 * switch, space and done are in both. Keys are 20 px squares on a 22 px grid; the second row is indented a quarter
 * step, so that each key's centre lies on a key of the row above or below it.
 */
public final class KeyboardKeys {
	public static final int SIZE = 20;
	public static final int STEP = 22;

	private static final String[][] ROWS = {
		{"qwertyuiop", "asdfghjkl", "zxcvbnm"},
		{"1234567890", "-/:;()&@\"", ".,?!'#%"}
	};

	public static Key[] defaultKeys() {
		List<Key> keys = new ArrayList<>();
		for (int group = 0; group < ROWS.length; group++) {
			for (int row = 0; row < 3; row++) {
				String chars = ROWS[group][row];
				int offset = row == 2 ? STEP * 3 / 2 : row * STEP / 4;
				for (int i = 0; i < chars.length(); i++) {
					char c = chars.charAt(i);
					keys.add(new KeyCharacter(offset + i * STEP, row * STEP, group, c, Character.toUpperCase(c)));
				}
			}
		}
		keys.add(new KeyShift(0, 2 * STEP, STEP * 3 / 2 - 2));
		keys.add(new KeyBackspace(STEP * 3 / 2 + 7 * STEP, 2 * STEP, STEP * 3 / 2 + STEP - 2));
		keys.add(new KeyGroupSwitch(0, 3 * STEP, 2 * STEP - 2));
		keys.add(new KeyCharacter(2 * STEP, 3 * STEP, 6 * STEP - 2, -1, ' '));
		keys.add(new KeyDone(8 * STEP, 3 * STEP, 2 * STEP - 2));
		return keys.toArray(new Key[0]);
	}
}
