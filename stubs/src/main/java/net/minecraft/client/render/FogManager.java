// Stand-in for the engine's fog: sets up nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.renderer.FogState;

public class FogManager {
	public FogManager(Minecraft mc) {
	}

	public void updateBrightness() {
	}

	public void updateFogColor(float partialTick) {
	}

	public void setupFog(int mode, float farDistance, float partialTick, FogState state) {
	}
}
