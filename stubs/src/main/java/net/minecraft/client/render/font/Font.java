// Stand-in for the engine's font: draws nothing, but measures text at a fixed width per character so that layout
// code still computes.
package net.minecraft.client.render.font;

import org.jetbrains.annotations.NotNull;

public class Font {
	public static final int CHAR_WIDTH = 6;
	public static final int LINE_HEIGHT = 9;

	public class RenderCall {
		private final CharSequence text;
		private final int y;
		private final int width;

		RenderCall(CharSequence text, int y, int width) {
			this.text = text;
			this.y = y;
			this.width = width;
		}

		public RenderCall setShadow() {
			return this;
		}

		/**
		 * Wraps the text to the width and records where it ends.
		 */
		public void call() {
			int lines = 0;
			for (String line : text.toString().split("\n", -1)) {
				lines += Math.max(1, (int) Math.ceil(stringWidthDouble(line) / Math.max(CHAR_WIDTH, width)));
			}
			lastEndingY = y + lines * LINE_HEIGHT;
		}
	}

	@NotNull
	private final String key;
	private int lastEndingY;
	/**
	 * The last text laid out, so that a run can read what would have been drawn.
	 */
	public CharSequence lastText = "";

	public Font(@NotNull String key) {
		this.key = key;
	}

	@NotNull
	public String getKey() {
		return key;
	}

	public double stringWidthDouble(@NotNull String text) {
		return text.replaceAll("\u00a7.", "").length() * CHAR_WIDTH;
	}

	public RenderCall renderWidthConstrained(CharSequence text, int x, int y, int width) {
		lastText = text.toString();
		return new RenderCall(text, y, width);
	}

	public int getLastEndingY() {
		return lastEndingY;
	}
}
