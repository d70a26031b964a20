// Stand-in for the engine's window: a fixed headless size; window state changes are counted.
package net.minecraft.client.render.window;

public class GameWindow {
	public int widthPixels = 854, heightPixels = 480;
	public boolean vsync;
	public int stateUpdates;
	private CursorShape cursorShape = CursorShape.ARROW;

	public int getWidthPixels() {
		return widthPixels;
	}

	public int getHeightPixels() {
		return heightPixels;
	}

	public int getWidthScreenCoords() {
		return widthPixels;
	}

	public int getHeightScreenCoords() {
		return heightPixels;
	}

	public int getFrequency() {
		return 60;
	}

	public void setVsync(boolean vsync) {
		this.vsync = vsync;
	}

	public void updateWindowState() {
		stateUpdates++;
	}

	public CursorShape getCursorShape() {
		return cursorShape;
	}

	public void setCursorShape(CursorShape cursorShape) {
		this.cursorShape = cursorShape;
	}
}
