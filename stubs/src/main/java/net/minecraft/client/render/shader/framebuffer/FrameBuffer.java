// Stand-in for the engine's framebuffer: its attachments and sizes; binding and blitting draw nothing.
package net.minecraft.client.render.shader.framebuffer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class FrameBuffer {
	public enum AttachmentType {
		COLOR, DEPTH
	}

	public static boolean lastBound;
	protected final List<FrameBufferAttachment> attachments;
	private boolean deleted = false;

	protected FrameBuffer(FrameBufferAttachment... attachments) {
		this.attachments = List.of(attachments);
	}

	/**
	 * Binding only sets a shared flag in this stub; the engine's framebuffer binds it in GL.
	 */
	public void bind() {
		lastBound = true;
	}

	public void unbind() {
		lastBound = false;
	}

	public void blit() {
	}

	public FrameBuffer getOutputBuffer() {
		return this;
	}

	@Nullable
	public FrameBufferAttachment getAttachment(AttachmentType type) {
		return attachments.stream().filter(a -> a.getType() == type).findFirst().orElse(null);
	}

	public void delete() {
		deleted = true;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
