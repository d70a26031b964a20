// Stand-in for the engine's custom atlas overrides: there are none.
package net.minecraft.client.render.customatlas;

import java.awt.image.BufferedImage;

import net.minecraft.client.render.texturepack.TexturePackList;

import org.jetbrains.annotations.Nullable;

public final class CustomAtlasHandler {
	@Nullable
	public static BufferedImage getTextureOverride(TexturePackList packs, String path) {
		return null;
	}
}
