/*
 * Checks AtlasStitcher packing against PNGs written at test start: each texture gets its own
 * non-overlapping slot, the atlas grows in powers of two, and pixels, an extra layer and a missing
 * texture are filled in. stitch runs the full order both tests rely on: directory and layer setup,
 * initialization, lookup of an unknown id, preinit and init.
 */
package net.minecraft.client.render.texture.stitcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.TestGame;
import net.minecraft.client.util.helper.Textures;
import net.minecraft.core.util.collection.NamespaceID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AtlasStitcherTest {
	/**
	 * Set once by writeImages to the block texture folder on the test classpath.
	 */
	private static File folder;

	private static void png(String name, int width, int height, int argb) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < width; x++) {
			// Pixel (0, 0) gets its own colour so the tests can find each image's top-left corner
			// in the atlas.
			for (int y = 0; y < height; y++) image.setRGB(x, y, x == 0 && y == 0 ? 0xFF123456 : argb);
		}
		File file = new File(folder, name);
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
	}

	/**
	 * Writes the images onto the test classpath, where the default texture pack finds them.
	 */
	@BeforeAll
	static void writeImages() throws Exception {
		// Starts the shared client before any resources are read.
		TestGame.mc();
		folder = new File(AtlasStitcherTest.class.getResource("/").toURI().getPath(), "assets/stitchtest/textures/block");
		png("small.png", 16, 16, 0xFFFF0000);
		png("wide.png", 64, 16, 0xFF00FF00);
		png("tall.png", 32, 128, 0xFF0000FF);
		png("sub/inner.png", 8, 8, 0xFFFFFFFF);
		// The .e suffix makes this an image for the emissive layer, not a texture of its own.
		png("small.e.png", 16, 16, 0xFFABCDEF);
		for (int i = 0; i < 5; i++) png("big" + i + ".png", 200, 200, 0xFF808080);
	}

	private static AtlasStitcher stitch() throws Exception {
		AtlasStitcher atlas = new AtlasStitcher(false, false).addDirectory("block", "textures/block").addLayer("emissive", "e", 0xFF00FF00);
		atlas.initializeAll("stitchtest", true);
		// Asking for an unknown id before packing adds a missing-texture entry.
		atlas.getTexture(new NamespaceID("stitchtest", "block/missing"));
		atlas.preinit();
		atlas.init();
		return atlas;
	}

	@Test
	void everyImageGetsItsOwnPlaceInAGrowingPowerOfTwoAtlas() throws Exception {
		AtlasStitcher atlas = stitch();
		// Ten entries: four plain images, five big ones and the missing texture; the layer image
		// is not one, and images in sub folders keep their path.
		assertEquals(10, atlas.iconMap.size());
		assertFalse(atlas.iconMap.containsKey(new NamespaceID("stitchtest", "block/small.e")));
		assertTrue(atlas.iconMap.containsKey(new NamespaceID("stitchtest", "block/sub/inner")));
		int width = atlas.getAtlasWidth(), height = atlas.getAtlasHeight();
		assertEquals(1, Integer.bitCount(width));
		assertEquals(1, Integer.bitCount(height));
		// Both sides are powers of two, the width is over 256, and the exponents differ by at most
		// one.
		assertTrue(width > 256 && Math.abs(Integer.numberOfTrailingZeros(width) - Integer.numberOfTrailingZeros(height)) <= 1);

		List<IconCoordinate> icons = new ArrayList<>(atlas.iconMap.values());
		for (IconCoordinate a : icons) {
			assertTrue(a.iconX + a.width <= width && a.iconY + a.height <= height);
			// U and V are pixel bounds divided by atlas size, with maxV at the slot's bottom edge.
			assertEquals(a.iconX / (double) width, a.minU, 1e-9);
			assertEquals((a.iconY + a.height) / (double) height, a.maxV, 1e-9);
			for (IconCoordinate b : icons) {
				boolean overlap = a != b && a.iconX < b.iconX + b.width && b.iconX < a.iconX + a.width && a.iconY < b.iconY + b.height && b.iconY < a.iconY + a.height;
				assertFalse(overlap, a.namespaceId + " overlaps " + b.namespaceId);
			}
		}
		IconCoordinate big0 = atlas.iconMap.get(new NamespaceID("stitchtest", "block/big0"));
		// big0, among the largest images, is placed at the origin.
		assertEquals(0, big0.iconX);
		assertEquals(0, big0.iconY);
	}

	@Test
	void pixelsAreCopiedAndMissingImagesAndLayersAreFilled() throws Exception {
		AtlasStitcher atlas = stitch();
		IconCoordinate tall = atlas.iconMap.get(new NamespaceID("stitchtest", "block/tall"));
		assertEquals(32, tall.width);
		// The marker at the slot's corner and the plain colour at the opposite corner show that
		// tall was copied at full size without flipping.
		assertEquals(0xFF123456, atlas.colorImage.getRGB(tall.iconX, tall.iconY));
		assertEquals(0xFF0000FF, atlas.colorImage.getRGB(tall.iconX + 31, tall.iconY + 127));

		BufferedImage emissive = atlas.layerImageMap.get("emissive");
		IconCoordinate small = atlas.iconMap.get(new NamespaceID("stitchtest", "block/small"));
		// small takes its colour from small.e in the emissive layer; tall has no layer image, so
		// its slot gets the layer fill 0xFF00FF00.
		assertEquals(0xFFABCDEF, emissive.getRGB(small.iconX + 1, small.iconY + 1));
		assertEquals(0xFF00FF00, emissive.getRGB(tall.iconX + 1, tall.iconY + 1));
		assertTrue(atlas.layerTextureMap.get("emissive").image == emissive);

		IconCoordinate missing = atlas.iconMap.get(new NamespaceID("stitchtest", "block/missing"));
		// The missing entry copies the missing texture's size and pixels.
		assertEquals(Textures.missingTexture.getWidth(), missing.width);
		assertEquals(0xFFFF00FF, atlas.colorImage.getRGB(missing.iconX, missing.iconY));
		// GUI textures are placed in the separate GUI atlas.
		assertEquals(TextureRegistry.getTexture("minecraft:gui/screen/keyboard/keyboard_background").parentAtlas, TextureRegistry.guiAtlas);
	}
}
