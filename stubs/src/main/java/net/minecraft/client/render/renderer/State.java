// Stand-in for the engine's GL State.
package net.minecraft.client.render.renderer;

public enum State {
	BLEND, CULL_FACE, DEPTH_TEST
}
