/*
 * Holds a fixed array of keys and derives every measurement from it on each call, so nothing is
 * cached. Bounds run from the smallest left or top edge to the largest right or bottom edge. An
 * empty array gives 0 for each bound and so a size of 0.
 */
package net.minecraft.client.gui.keyboard;

import java.util.Arrays;

import net.minecraft.client.gui.keyboard.keys.Key;
import net.minecraft.client.gui.keyboard.keys.KeyboardKeys;

import org.jetbrains.annotations.NotNull;

/**
 * The keys of an on-screen keyboard; its bounds and highest group come from the keys.
 */
public class KeyboardLayout {
	/**
	 * Built from KeyboardKeys.defaultKeys() once, when this class loads.
	 */
	public static final KeyboardLayout defaultLayout = new KeyboardLayout(KeyboardKeys.defaultKeys());

	@NotNull
	private final Key[] keys;

	public KeyboardLayout(@NotNull Key[] keys) {
		this.keys = keys;
	}

	@NotNull
	public Key[] getKeys() {
		return keys;
	}

	public int getHighestGroup() {
		// Keys of group -1 never raise the result, so groups 0, 1 and -1 give 1.
		return Arrays.stream(keys).mapToInt(Key::getGroup).max().orElse(0);
	}

	public int getMinX() {
		return Arrays.stream(keys).mapToInt(Key::getX).min().orElse(0);
	}

	public int getMinY() {
		return Arrays.stream(keys).mapToInt(Key::getY).min().orElse(0);
	}

	public int getMaxX() {
		// The right edge of a key is x plus width, so a 20 px key at x 198 reaches 218.
		return Arrays.stream(keys).mapToInt(k -> k.getX() + k.getWidth()).max().orElse(0);
	}

	public int getMaxY() {
		return Arrays.stream(keys).mapToInt(k -> k.getY() + k.getHeight()).max().orElse(0);
	}

	public int getWidth() {
		return getMaxX() - getMinX();
	}

	public int getHeight() {
		return getMaxY() - getMinY();
	}
}
