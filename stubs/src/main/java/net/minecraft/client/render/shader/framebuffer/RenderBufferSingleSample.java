// Stand-in for the engine's render buffer attachment.
package net.minecraft.client.render.shader.framebuffer;

import org.joml.Vector2ic;

public class RenderBufferSingleSample extends FrameBufferAttachment {
	public RenderBufferSingleSample(int format, int attachment, Vector2ic size) {
		super(format, attachment, size);
	}
}
