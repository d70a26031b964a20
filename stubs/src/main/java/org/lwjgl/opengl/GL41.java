// Stand-in for the OpenGL 4.1 binding: there is no GL context here, so calls draw nothing. The constants keep
// OpenGL's values; the last viewport, bound program and integer uniform are kept so a run can see them.
package org.lwjgl.opengl;

public final class GL41 {
	public static final int GL_DEPTH_BUFFER_BIT = 0x100, GL_COLOR_BUFFER_BIT = 0x4000, GL_TEXTURE_2D = 0xDE1, GL_RGBA = 0x1908,
		GL_DEPTH_COMPONENT = 0x1902, GL_NEAREST = 0x2600, GL_LINEAR = 0x2601, GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801,
		GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803, GL_CLAMP_TO_EDGE = 0x812F, GL_TEXTURE0 = 0x84C0, GL_TEXTURE1 = 0x84C1,
		GL_TEXTURE2 = 0x84C2, GL_TEXTURE3 = 0x84C3, GL_DEPTH24_STENCIL8 = 0x88F0, GL_COLOR_ATTACHMENT0 = 0x8CE0, GL_DEPTH_ATTACHMENT = 0x8D00,
		GL_DEPTH_STENCIL_ATTACHMENT = 0x821A, GL_FRAMEBUFFER = 0x8D40;

	public static int viewportWidth, viewportHeight, currentProgram, lastUniformValue;

	public static void glViewport(int x, int y, int width, int height) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public static void glUseProgram(int program) {
		currentProgram = program;
	}

	public static void glActiveTexture(int texture) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glBindFramebuffer(int target, int framebuffer) {
	}

	public static void glUniform1i(int location, int value) {
		lastUniformValue = value;
	}

	public static void glClear(int mask) {
	}
}
