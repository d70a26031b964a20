// Stand-in for the engine's photo mode: tilt, rotation, zoom and pan of the isometric camera.
package net.minecraft.client.gui;

public class ScreenPhotoMode extends Screen {
	public float tilt = 30, rotation, zoom, panX, panY;

	public float getTilt(float partialTick) {
		return tilt;
	}

	public float getRotation(float partialTick) {
		return rotation;
	}

	public float getZoom(float partialTick) {
		return zoom;
	}

	public float getPanX(float partialTick) {
		return panX;
	}

	public float getPanY(float partialTick) {
		return panY;
	}
}
