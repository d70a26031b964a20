// Stand-in for the engine's mouse cursor shapes.
package net.minecraft.client.render.window;

public enum CursorShape {
	ARROW, HAND, IBEAM
}
