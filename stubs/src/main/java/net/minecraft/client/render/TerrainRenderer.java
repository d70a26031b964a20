// Stand-in for the engine's terrain renderer: counts the passes it is asked to draw.
package net.minecraft.client.render;

public class TerrainRenderer {
	public int solidPasses, translucentPasses;

	public void renderSolidTerrain(float partialTick) {
		solidPasses++;
	}

	public void renderTranslucentTerrain(float partialTick) {
		translucentPasses++;
	}
}
