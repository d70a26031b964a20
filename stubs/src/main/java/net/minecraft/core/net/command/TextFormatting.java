// Stand-in for the engine's text formatting codes.
package net.minecraft.core.net.command;

import org.jetbrains.annotations.NotNull;

public final class TextFormatting {
	private static final String CODES = "0123456789abcdef";
	private static final TextFormatting[] COLORS = new TextFormatting[16];

	static {
		for (int i = 0; i < 16; i++) COLORS[i] = new TextFormatting(CODES.charAt(i));
	}

	/**
	 * Only four colours and reset get named constants here, while the engine's class names all
	 * sixteen colours.
	 */
	public static final TextFormatting RED = COLORS[12], YELLOW = COLORS[14], GRAY = COLORS[7], WHITE = COLORS[15];
	public static final TextFormatting RESET = new TextFormatting('r');

	private final char code;

	private TextFormatting(char code) {
		this.code = code;
	}

	@NotNull
	public static TextFormatting get(int color) {
		return COLORS[color & 15];
	}

	@NotNull
	public static String removeAllColorFormatting(@NotNull String text) {
		return text.replaceAll("\u00a7[0-9a-fA-Fk-oK-OrR]", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
