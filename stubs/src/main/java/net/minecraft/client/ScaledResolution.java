// Stand-in for the engine's GUI scaling: a scale of 0 picks the largest that keeps 320x240 visible.
package net.minecraft.client;

import net.minecraft.client.render.window.GameWindow;

public class ScaledResolution {
	private final GameWindow window;
	private int scale = 0;

	public ScaledResolution(GameWindow window) {
		this.window = window;
	}

	public static int getMaxScale(int width, int height) {
		return Math.max(1, Math.min(width / 320, height / 240)) + 1;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getScaleFactor() {
		int max = getMaxScale(window.getWidthScreenCoords(), window.getHeightScreenCoords()) - 1;
		return scale == 0 ? max : Math.min(scale, max);
	}

	public int getWidthScreenCoords() {
		return window.getWidthScreenCoords();
	}

	public int getHeightScreenCoords() {
		return window.getHeightScreenCoords();
	}

	public int getScaledWidthScreenCoords() {
		return window.getWidthScreenCoords() / getScaleFactor();
	}

	public int getScaledHeightScreenCoords() {
		return window.getHeightScreenCoords() / getScaleFactor();
	}
}
