// Stand-in for the engine's controller setup screen: a debug screen over its parent.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenControllerSetup extends Screen {
	@Nullable
	public final Screen parent;

	public ScreenControllerSetup(@Nullable Screen parent) {
		this.parent = parent;
	}
}
