// Stand-in for the engine's font tester: a debug screen over its parent.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenFontTest extends Screen {
	@Nullable
	public final Screen parent;

	public ScreenFontTest(@Nullable Screen parent) {
		this.parent = parent;
	}
}
