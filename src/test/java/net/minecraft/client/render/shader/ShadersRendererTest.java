/*
 * Checks the shader renderer: how its frame buffers are sized from the window and render scale,
 * which value the cloud shader gets about the eye block, and how reload builds the post shader
 * from an override path. restore resets scale, override and window width and reloads, so each test
 * starts from 854-pixel-wide buffers and built-in shaders.
 */
package net.minecraft.client.render.shader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.enums.CloudQuality;
import net.minecraft.client.option.enums.RenderScale;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.client.render.shader.framebuffer.FrameBuffer;

import org.joml.Vector2i;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL41;

class ShadersRendererTest {
	private final Minecraft mc = TestGame.mc();
	/**
	 * The tests need the client's renderer to be the shader renderer; the cast fails otherwise.
	 */
	private final ShadersRenderer renderer = (ShadersRenderer) mc.renderer;

	@AfterEach
	void restore() {
		GameSettings.RENDER_SCALE.value = RenderScale.SCALE_100;
		GameSettings.SHADER_OVERRIDE.value = "";
		mc.gameWindow.widthPixels = 854;
		renderer.reload();
	}

	private static Vector2i size(FrameBuffer frameBuffer) {
		// Reads the buffer's size from its colour attachment, copied into a new vector.
		return new Vector2i(frameBuffer.getAttachment(FrameBuffer.AttachmentType.COLOR).size);
	}

	@Test
	void frameBuffersFollowTheWindowAndRenderScale() {
		TestGame.newWorld();
		mc.runFrame(1F);
		FrameBuffer world = renderer.getWorldFrameBuffer(), game = renderer.getGameFrameBuffer();
		// At 100% the world buffer matches the 854 by 480 window.
		assertEquals(new Vector2i(854, 480), size(world));
		GameSettings.RENDER_SCALE.value = RenderScale.SCALE_50;
		mc.runFrame(1F);
		// A scale change deletes both old buffers on the next frame; the world buffer comes back
		// at half size, 427 by 240, while the game buffer stays at window size.
		assertTrue(world.isDeleted() && game.isDeleted());
		assertEquals(new Vector2i(427, 240), size(renderer.getWorldFrameBuffer()));
		assertEquals(new Vector2i(854, 480), size(renderer.getGameFrameBuffer()));
		assertEquals(427, renderer.getRenderWidth());

		FrameBuffer kept = renderer.getWorldFrameBuffer();
		mc.runFrame(1F);
		// A frame with nothing changed keeps the same buffer.
		assertFalse(kept.isDeleted());
		mc.gameWindow.widthPixels = 1000;
		mc.runFrame(1F);
		assertNotSame(kept, renderer.getWorldFrameBuffer());
		// A width of 1000 rebuilds the world buffer at 500 by 240.
		assertEquals(new Vector2i(500, 240), size(renderer.getWorldFrameBuffer()));
	}

	@Test
	void fancyCloudsTellTheCloudShaderWhetherTheEyeIsInWater() {
		World world = TestGame.newWorld();
		mc.thePlayer.setPos(0.5, 64, 0.5);
		mc.activeCamera = new EntityCameraFirstPerson(mc, mc.thePlayer);
		world.setBlockTypeAndData(new TilePos(0, 65, 0), Blocks.FLUID_WATER_FLOWING, 0);
		Shaders.CLOUDS.compile(new ShaderProviderInternal("/shaders/"), "post/base");
		try {
			// -1 marks that no uniform has been uploaded.
			GL41.lastUniformValue = -1;
			GameSettings.CLOUD_QUALITY.value = CloudQuality.FAST;
			renderer.beginRenderClouds(1F);
			// Fast clouds upload nothing; fancy clouds upload 1 with water at the eye block and 2
			// with lava.
			assertEquals(-1, GL41.lastUniformValue);
			GameSettings.CLOUD_QUALITY.value = CloudQuality.FANCY;
			renderer.beginRenderClouds(1F);
			assertEquals(1, GL41.lastUniformValue);
			world.setBlockTypeAndData(new TilePos(0, 65, 0), Blocks.FLUID_LAVA_STILL, 0);
			renderer.beginRenderClouds(1F);
			assertEquals(2, GL41.lastUniformValue);
		} finally {
			Shaders.CLOUDS.delete();
		}
	}

	@Test
	void reloadCompilesTheOverrideAsThePostShader() throws Exception {
		assertTrue(renderer.finalShader.isEnabled());
		assertTrue(renderer.postShader.isEnabled());
		renderer.beginRenderGame(1F);
		// Game rendering binds a frame buffer, and ending it unbinds it.
		assertTrue(FrameBuffer.lastBound);
		renderer.endRenderGame(1F);
		assertFalse(FrameBuffer.lastBound);

		File override = File.createTempFile("post", ".fsh");
		Files.writeString(override.toPath(), "// custom post shader");
		GameSettings.SHADER_OVERRIDE.value = override.getPath();
		renderer.reload();
		// The override file becomes the post shader's fragment source word for word, while the
		// final shader keeps a built-in source that samples colortex0.
		assertEquals("// custom post shader", renderer.postShader.getFragmentSource());
		assertTrue(renderer.postShader.isEnabled());
		assertTrue(renderer.finalShader.getFragmentSource().contains("colortex0"));

		GameSettings.SHADER_OVERRIDE.value = new File(override.getParentFile(), "missing-folder").getPath();
		renderer.reload();
		// A path to nothing disables the post shader, yet world rendering still ends with a buffer
		// bound.
		assertFalse(renderer.postShader.isEnabled());
		renderer.beginRenderWorld(1F);
		renderer.endRenderWorld(1F);
		assertTrue(FrameBuffer.lastBound);
	}
}
