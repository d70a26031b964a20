// Stand-in for the engine's HUD editor: a debug screen over its parent.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenHudEditor extends Screen {
	@Nullable
	public final Screen parent;

	public ScreenHudEditor(@Nullable Screen parent) {
		this.parent = parent;
	}
}
