// Stand-in for the engine's font registry.
package net.minecraft.client.render.font;

import java.util.List;

public final class Fonts {
	public static final Font DEFAULT = new Font("default");
	public static final Font RETRO = new Font("retro");
	public static final List<Font> ALL = List.of(DEFAULT, RETRO);
}
