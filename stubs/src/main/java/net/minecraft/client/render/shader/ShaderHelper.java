// Stand-in for the engine's shader helpers: draws nothing.
package net.minecraft.client.render.shader;

import net.minecraft.client.Minecraft;

public final class ShaderHelper {
	public static void setUniforms(Minecraft mc, Shader shader, float partialTicks) {
	}

	public static void drawFullscreenRect() {
	}
}
