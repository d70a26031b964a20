// Stand-in for the engine's GL error check: there is no GL context, so there is never an error.
package net.minecraft.client.render;

public final class OpenGLHelper {
	public static void checkError(String stage) {
	}
}
