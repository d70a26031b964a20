// Stand-in for the engine's fog: keeps the last fog distance it was given.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.renderer.FogState;

public class FogManager {
	public float lastFarDistance;

	public FogManager(Minecraft mc) {
	}

	public void updateBrightness() {
	}

	public void updateFogColor(float partialTick) {
	}

	public void setupFog(int mode, float farDistance, float partialTick, FogState state) {
		lastFarDistance = farDistance;
	}
}
