// Stand-in for the engine's framebuffer attachment: its GL attachment point and size.
package net.minecraft.client.render.shader.framebuffer;

import org.joml.Vector2ic;
import org.lwjgl.opengl.GL41;

public abstract class FrameBufferAttachment {
	public final int format;
	public final int attachment;
	public final Vector2ic size;

	protected FrameBufferAttachment(int format, int attachment, Vector2ic size) {
		this.format = format;
		this.attachment = attachment;
		this.size = size;
	}

	public FrameBuffer.AttachmentType getType() {
		return attachment == GL41.GL_COLOR_ATTACHMENT0 ? FrameBuffer.AttachmentType.COLOR : FrameBuffer.AttachmentType.DEPTH;
	}

	/**
	 * Empty in this stub; the engine's attachment binds itself in GL as a render target.
	 */
	public void bindForOutput() {
	}
}
