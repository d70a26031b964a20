// Stand-in for the engine's tessellator: counts the vertices drawn; nothing reaches a screen.
package net.minecraft.client.render.tessellator;

public class TessellatorGeneral {
	private int pending;
	public int drawnVertices;

	public void startDrawingQuads() {
		pending = 0;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		pending++;
	}

	public void drawRectangle(int x, int y, int width, int height) {
		pending += 4;
	}

	public void drawRectangleWithUV(int x, int y, int width, int height, double u0, double v0, double u1, double v1) {
		pending += 4;
	}

	/**
	 * Colour and translation calls are ignored by this stub, so only vertex counts are kept.
	 */
	public void setColorOpaque3i(int r, int g, int b) {
	}

	public void setColorOpaque1i(int rgb) {
	}

	public void setColor2i(int rgb, int alpha) {
	}

	public void setColor4f(float r, float g, float b, float a) {
	}

	public void setTranslation(double x, double y, double z) {
	}

	public void draw() {
		drawnVertices += pending;
		pending = 0;
	}
}
