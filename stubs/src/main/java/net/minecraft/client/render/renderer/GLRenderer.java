// Stand-in for the engine's GL state wrapper: matrices and a frame stack are kept, nothing is drawn.
package net.minecraft.client.render.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.render.shader.Shader;
import net.minecraft.client.render.tessellator.TessellatorGeneral;

import org.joml.Matrix4f;

public final class GLRenderer {
	private static final Matrix4f model = new Matrix4f(), view = new Matrix4f(), projection = new Matrix4f();
	private static final Deque<Matrix4f[]> frames = new ArrayDeque<>();
	private static final TessellatorGeneral tessellator = new TessellatorGeneral();
	private static final FogState fogState = new FogState();

	public static void pushFrame() {
		frames.push(new Matrix4f[]{new Matrix4f(model), new Matrix4f(view), new Matrix4f(projection)});
	}

	public static void popFrame() {
		Matrix4f[] frame = frames.pop();
		model.set(frame[0]);
		view.set(frame[1]);
		projection.set(frame[2]);
	}

	public static Matrix4f modelM4f() {
		return model;
	}

	public static Matrix4f viewM4f() {
		return view;
	}

	public static Matrix4f projectionM4f() {
		return projection;
	}

	public static TessellatorGeneral getTessellator() {
		return tessellator;
	}

	public static FogState getFogState() {
		return fogState;
	}

	public static void setShader(Shader shader) {
	}

	public static void globalSetUniforms(Shader shader) {
	}

	/**
	 * These setters ignore their arguments in this stub, so no colour, blend, depth or lightmap
	 * state is kept, unlike the engine's wrapper, which applies it to GL.
	 */
	public static void setColor4f(float r, float g, float b, float a) {
	}

	public static void enableState(State state) {
	}

	public static void disableState(State state) {
	}

	public static void setBlendFunc(BlendFactor source, BlendFactor destination) {
	}

	public static void setDepthFunc(CompareFunc func) {
	}

	public static void setDepthMask(boolean mask) {
	}

	public static void setLightmapCoord2i(int block, int sky) {
	}
}
