// Stand-in for the engine's image helpers: reads PNGs with ImageIO; the missing texture is magenta and black.
package net.minecraft.client.util.helper;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.jetbrains.annotations.Nullable;

public final class Textures {
	public static final BufferedImage missingTexture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

	static {
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				missingTexture.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
			}
		}
	}

	@Nullable
	public static BufferedImage readImageUnhandled(@Nullable InputStream stream) throws IOException {
		if (stream == null) return null;
		try (stream) {
			return ImageIO.read(stream);
		}
	}
}
