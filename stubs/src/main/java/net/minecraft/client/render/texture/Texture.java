// Stand-in for the engine's GL texture: keeps the image it was given; nothing is uploaded.
package net.minecraft.client.render.texture;

import java.awt.image.BufferedImage;

import org.jetbrains.annotations.Nullable;

public class Texture {
	private boolean generated = false;
	@Nullable
	public BufferedImage image;

	public boolean isGenerated() {
		return generated;
	}

	public void generate() {
		generated = true;
	}

	public void setupTexture(BufferedImage image, boolean clamp, boolean blur, boolean mipmap) {
		this.image = image;
	}

	public void bind() {
	}
}
