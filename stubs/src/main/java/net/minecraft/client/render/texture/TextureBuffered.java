// Stand-in for the engine's texture made from an image in memory.
package net.minecraft.client.render.texture;

import java.awt.image.BufferedImage;

public class TextureBuffered extends Texture {
	public TextureBuffered(BufferedImage image, boolean clamp, boolean blur, boolean mipmap) {
		generate();
		setupTexture(image, clamp, blur, mipmap);
	}
}
