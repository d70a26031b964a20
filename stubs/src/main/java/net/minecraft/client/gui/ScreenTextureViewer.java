// Stand-in for the engine's texture viewer: a debug screen over its parent.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenTextureViewer extends Screen {
	@Nullable
	public final Screen parent;

	public ScreenTextureViewer(@Nullable Screen parent) {
		this.parent = parent;
	}
}
