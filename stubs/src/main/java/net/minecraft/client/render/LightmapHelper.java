// Stand-in for the engine's lightmap: counts how often lightmap rendering is switched on.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class LightmapHelper {
	public static LightmapHelper instance;
	public int enabledCount;

	public LightmapHelper(Minecraft mc, WorldRenderer worldRenderer) {
		instance = this;
	}

	public void setup() {
	}

	public void tick() {
	}

	public void update(float partialTick) {
	}

	public void enableLightmapRendering() {
		enabledCount++;
	}

	public void disableLightmapRendering() {
	}
}
