// Stand-in for the engine's scissor box.
package net.minecraft.client.render;

public final class Scissor {
	public static void enable(int x, int y, int width, int height) {
	}

	public static void disable() {
	}
}
