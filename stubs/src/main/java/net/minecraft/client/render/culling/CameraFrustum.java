// Stand-in for the engine's view frustum.
package net.minecraft.client.render.culling;

public class CameraFrustum {
	public static void recalcFrustrum() {
	}
}
