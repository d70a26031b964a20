package net.minecraft.client.render.texture.stitcher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.util.collection.NamespaceID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where one image sits in its atlas: its size, its place, and the UVs that address it once the atlas is built.
 */
public class IconCoordinate {
	@NotNull
	public final AtlasStitcher parentAtlas;
	@NotNull
	public final NamespaceID namespaceId;
	public int width, height;
	public int sourceImageWidth, sourceImageHeight;
	public int iconX, iconY;
	public double minU, maxU, minV, maxV;
	@Nullable
	public String metadata;

	public IconCoordinate(@NotNull AtlasStitcher parentAtlas, @NotNull NamespaceID namespaceId) {
		this.parentAtlas = parentAtlas;
		this.namespaceId = namespaceId;
	}

	public void setDimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setImageDimensions(int width, int height) {
		this.sourceImageWidth = width;
		this.sourceImageHeight = height;
	}

	public void setPosition(int x, int y) {
		this.iconX = x;
		this.iconY = y;
	}

	public void cacheUVs() {
		minU = iconX * parentAtlas.getInverseWidth();
		maxU = (iconX + width) * parentAtlas.getInverseWidth();
		minV = iconY * parentAtlas.getInverseHeight();
		maxV = (iconY + height) * parentAtlas.getInverseHeight();
	}

	public void resetMetadata() {
		metadata = null;
	}

	/**
	 * Keeps the image's .mcmeta text, such as its animation settings.
	 */
	public void initMetadata(@NotNull InputStream stream) throws IOException {
		metadata = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
	}
}
