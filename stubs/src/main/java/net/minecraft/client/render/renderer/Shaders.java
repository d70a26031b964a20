// Stand-in for the engine's built-in shaders; none has sources here, so none is enabled.
package net.minecraft.client.render.renderer;

import net.minecraft.client.render.shader.Shader;

public final class Shaders {
	public static final Shader COLOR = new Shader();
	public static final Shader WORLD = new Shader();
	public static final Shader TERRAIN = new Shader();
	public static final Shader CLOUDS = new Shader();
}
