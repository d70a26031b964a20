// Stand-in for the engine's GL BlendFactor.
package net.minecraft.client.render.renderer;

public enum BlendFactor {
	SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ONE, ZERO
}
