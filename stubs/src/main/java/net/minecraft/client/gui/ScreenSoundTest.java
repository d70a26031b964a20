// Stand-in for the engine's sound test screen: a debug screen over its parent.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenSoundTest extends Screen {
	@Nullable
	public final Screen parent;

	public ScreenSoundTest(@Nullable Screen parent) {
		this.parent = parent;
	}
}
