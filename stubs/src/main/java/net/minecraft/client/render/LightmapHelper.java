// Stand-in for the engine's lightmap: nothing is lit.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class LightmapHelper {
	public static LightmapHelper instance;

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
	}

	public void disableLightmapRendering() {
	}
}
