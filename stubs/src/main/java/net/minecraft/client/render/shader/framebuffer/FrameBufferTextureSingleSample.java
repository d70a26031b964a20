// Stand-in for the engine's texture attachment, with its texture parameters.
package net.minecraft.client.render.shader.framebuffer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.joml.Vector2ic;

public class FrameBufferTextureSingleSample extends FrameBufferAttachment {
	public static class Parameters {
		public final Map<Integer, Integer> values = new HashMap<>();

		/**
		 * Parameters are only recorded in this map; the engine's attachment applies them to its GL
		 * texture.
		 */
		public void set(int name, int value) {
			values.put(name, value);
		}
	}

	public final Parameters parameters = new Parameters();

	public FrameBufferTextureSingleSample(int format, int attachment, Vector2ic size, Consumer<Parameters> setup) {
		super(format, attachment, size);
		setup.accept(parameters);
	}
}
