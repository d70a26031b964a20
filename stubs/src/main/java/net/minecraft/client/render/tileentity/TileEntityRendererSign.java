// Stand-in for the engine's sign renderer and its text mesh cache.
package net.minecraft.client.render.tileentity;

public class TileEntityRendererSign {
	public static class TextMeshRenderer {
		public int invalidations;

		public void invalidateCaches() {
			invalidations++;
		}
	}

	public static final TextMeshRenderer textMeshRenderer = new TextMeshRenderer();
}
