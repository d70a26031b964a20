// Stand-in for the engine's single-sample framebuffer.
package net.minecraft.client.render.shader.framebuffer;

public class FrameBufferSingleSample extends FrameBuffer {
	public FrameBufferSingleSample(FrameBufferAttachment... attachments) {
		super(attachments);
	}
}
