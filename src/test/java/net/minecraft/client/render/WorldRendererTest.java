/*
 * Drives the client's world renderer against a small test world: rain particles and sound, what
 * sits under the crosshair, the camera chosen, the projection and a full frame. setUp gives each
 * test a fresh world with the player at (0.5, 64, 0.5) and zero rotation, no camera and no
 * particles; tearDown puts back the shared settings, focus and screen the tests change.
 */
package net.minecraft.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.enums.ParticlesQuality;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.EntityCameraIsometric;
import net.minecraft.client.render.camera.EntityCameraSleeping;
import net.minecraft.client.render.camera.EntityCameraThirdPersonFront;
import net.minecraft.client.render.camera.EntityCameraThirdPersonRear;
import net.minecraft.client.render.particle.ParticleSmoke;
import net.minecraft.client.render.particle.ParticleWaterDrop;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.monster.MobZombie;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.Weather;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

class WorldRendererTest {
	private Minecraft mc;
	private World world;

	@BeforeEach
	void setUp() {
		mc = TestGame.mc();
		world = TestGame.newWorld();
		mc.thePlayer.setPos(0.5, 64, 0.5);
		mc.thePlayer.xRot = mc.thePlayer.yRot = 0;
		// With no camera set, the next render picks one from the settings.
		mc.activeCamera = null;
		mc.particleEngine.particles.clear();
	}

	@AfterEach
	void tearDown() {
		GameSettings.PARTICLES_QUALITY.value = ParticlesQuality.ALL;
		GameSettings.THIRD_PERSON_VIEW.value = 0;
		mc.inGameHasFocus = false;
		Mouse.setGrabbed(false);
		mc.displayScreen(null);
	}

	/**
	 * Fills a 25 by 25 square centred on the player's column at height y.
	 */
	private void layer(int y, Block<?> block) {
		for (int x = -12; x <= 12; x++) {
			for (int z = -12; z <= 12; z++) world.setBlockTypeAndData(new TilePos(x, y, z), block, 0);
		}
	}

	/**
	 * Runs one renderer update at the given particle setting and counts only the water drops it
	 * spawned, ignoring other particle types.
	 */
	private int rainDrops(ParticlesQuality quality) {
		GameSettings.PARTICLES_QUALITY.value = quality;
		mc.particleEngine.particles.clear();
		mc.worldRenderer.updateRenderer();
		return (int) mc.particleEngine.particles.stream().filter(p -> p instanceof ParticleWaterDrop).count();
	}

	@Test
	void rainMakesDropsByParticleSettingAndASoundQuieterUnderCover() {
		layer(63, Blocks.BLOCK_CLAY);
		world.currentWeather = Weather.RAIN;
		world.getWeatherManager().intensity = 1F;
		// At full rain intensity one update spawns 100 drops, a quarter of that when reduced and
		// none when particles are off.
		assertEquals(100, rainDrops(ParticlesQuality.ALL));
		assertEquals(25, rainDrops(ParticlesQuality.REDUCED));
		assertEquals(0, rainDrops(ParticlesQuality.NONE));
		// The update itself set up a first-person camera, since setUp left none.
		assertInstanceOf(EntityCameraFirstPerson.class, mc.activeCamera);
		// Several updates run so that a rain sound is recorded; under open sky its volume is 0.1.
		for (int i = 0; i < 10; i++) rainDrops(ParticlesQuality.ALL);
		World.Sound open = world.sounds.stream().filter(s -> s.name().equals("ambient.weather.rain")).findFirst().orElseThrow();
		assertEquals(0.1F, open.volume(), 1e-6);

		layer(63, Blocks.FLUID_LAVA_STILL);
		// Rain landing on lava gives only smoke, no drops.
		rainDrops(ParticlesQuality.ALL);
		assertTrue(mc.particleEngine.particles.stream().allMatch(p -> p instanceof ParticleSmoke));

		layer(63, Blocks.BLOCK_CLAY);
		layer(70, Blocks.GLASS);
		// Old sounds are cleared so index 0 comes from the runs under the glass roof, which halves
		// the volume to 0.05.
		world.sounds.clear();
		for (int i = 0; i < 10; i++) rainDrops(ParticlesQuality.ALL);
		assertEquals(0.05F, world.sounds.get(0).volume(), 1e-6);

		int vertices = GLRenderer.getTessellator().drawnVertices;
		mc.worldRenderer.renderPrecipitation(1F);
		// Drawing the rain must add at least 8 vertices for each of the 100 drops, 800 in all.
		assertTrue(GLRenderer.getTessellator().drawnVertices - vertices >= 8 * 100);
	}

	@Test
	void mouseOverPicksTheNearestEntityWithinReachAndNotPastABlock() {
		// The zombies stand 2 and 6 blocks ahead of the player; the far one is added first, so
		// picking the near one does not come from list order.
		MobZombie near = new MobZombie(world), far = new MobZombie(world);
		near.setPos(0.5, 64, 2.5);
		far.setPos(0.5, 64, 6.5);
		world.addEntity(far);
		world.addEntity(near);
		mc.worldRenderer.updateRenderer();
		mc.worldRenderer.getMouseOver(1F);
		assertSame(near, ((HitResult.Entity) mc.objectMouseOver).entity);

		world.entities.remove(near);
		mc.worldRenderer.getMouseOver(1F);
		// Alone, the zombie 6 blocks away is out of reach, so nothing is selected.
		assertNull(mc.objectMouseOver);

		world.addEntity(near);
		// Glass between the player and the near zombie makes the block the hit instead.
		world.setBlockTypeAndData(new TilePos(0, 65, 1), Blocks.GLASS, 0);
		mc.worldRenderer.getMouseOver(1F);
		assertInstanceOf(HitResult.Tile.class, mc.objectMouseOver);
	}

	@Test
	void cameraFollowsThePerspectiveSettingAndPhotoMode() {
		mc.worldRenderer.updateRenderer();
		Matrix4f view = new Matrix4f();
		// Value 1 selects the rear third-person camera, 2 the front one and 0 first person;
		// sleeping overrides the setting.
		GameSettings.THIRD_PERSON_VIEW.value = 1;
		mc.worldRenderer.getViewMatrix(view, 1F);
		assertInstanceOf(EntityCameraThirdPersonRear.class, mc.activeCamera);
		GameSettings.THIRD_PERSON_VIEW.value = 2;
		mc.worldRenderer.getViewMatrix(view, 1F);
		assertInstanceOf(EntityCameraThirdPersonFront.class, mc.activeCamera);
		GameSettings.THIRD_PERSON_VIEW.value = 0;
		mc.worldRenderer.getViewMatrix(view, 1F);
		assertInstanceOf(EntityCameraFirstPerson.class, mc.activeCamera);
		mc.thePlayer.sleeping = true;
		mc.worldRenderer.getViewMatrix(view, 1F);
		mc.thePlayer.sleeping = false;
		assertInstanceOf(EntityCameraSleeping.class, mc.activeCamera);
		mc.displayScreen(new ScreenPhotoMode());
		mc.worldRenderer.getViewMatrix(view, 1F);
		assertInstanceOf(EntityCameraIsometric.class, mc.activeCamera);
		Matrix4f projection = mc.worldRenderer.getProjectionMatrix(new Matrix4f(), 1F);
		// Photo mode uses an isometric camera, and m23 of 0 shows an orthographic projection,
		// where a perspective one would hold -1.
		assertEquals(0F, projection.m23(), 1e-6);
	}

	@Test
	void projectionUsesTheFovAndWaterNarrowsIt() {
		mc.worldRenderer.updateRenderer();
		float fov = GameSettings.FOV.value;
		GameSettings.FOV.value = 0.5F;
		try {
			Matrix4f projection = mc.worldRenderer.getProjectionMatrix(new Matrix4f(), 1F);
			// FOV 0.5 maps to an 80 degree vertical angle, so m11 = 1/tan(40°); the far plane is
			// the render distance times 16.
			assertEquals(1 / Math.tan(Math.toRadians(40)), projection.m11(), 1e-4);
			assertEquals(GameSettings.RENDER_DISTANCE.value * 16, mc.worldRenderer.farPlaneDistance);
			// Water in the block above the player's feet narrows the angle to 70 degrees.
			world.setBlockTypeAndData(new TilePos(0, 65, 0), Blocks.FLUID_WATER_FLOWING, 0);
			projection = mc.worldRenderer.getProjectionMatrix(new Matrix4f(), 1F);
			assertEquals(1 / Math.tan(Math.toRadians(35)), projection.m11(), 1e-4);
			world.setBlockTypeAndData(new TilePos(0, 65, 0), Blocks.AIR, 0);
			// Zooming narrows it to 36 degrees; a wheel delta of -40 while zoomed widens it again,
			// seen as a smaller m11.
			mc.worldRenderer.zooming = true;
			projection = mc.worldRenderer.getProjectionMatrix(new Matrix4f(), 1F);
			assertEquals(1 / Math.tan(Math.toRadians(18)), projection.m11(), 1e-4);
			Mouse.addWheel(-40);
			assertTrue(mc.worldRenderer.getProjectionMatrix(new Matrix4f(), 1F).m11() < projection.m11());
		} finally {
			GameSettings.FOV.value = fov;
			mc.worldRenderer.zooming = false;
		}
	}

	@Test
	void framesTurnThePlayerByMouseAndRenderTheWorldAndScreen() {
		mc.inGameHasFocus = true;
		Mouse.setGrabbed(true);
		// A delta of 10 on each axis turns the player by 1.5 degrees: yaw to 1.5 and pitch to
		// -1.5.
		mc.mouseInput.deltaX = 10;
		mc.mouseInput.deltaY = 10;
		int solid = mc.terrainRenderer.solidPasses;
		mc.runFrame(1F);
		assertEquals(1.5F, mc.thePlayer.yRot, 1e-4);
		assertEquals(-1.5F, mc.thePlayer.xRot, 1e-4);
		// Each frame draws the solid terrain pass exactly once.
		assertEquals(solid + 1, mc.terrainRenderer.solidPasses);
		GameSettings.INVERT_MOUSE.value = true;
		// With inversion the same vertical delta raises pitch by 1.5, bringing it back to 0.
		mc.runFrame(1F);
		GameSettings.INVERT_MOUSE.value = false;
		assertEquals(0F, mc.thePlayer.xRot, 1e-4);
		int overlays = mc.hudIngame.overlays;
		// With no world the frame must not draw the in-game HUD overlay.
		mc.changeWorld(null, "Leaving");
		mc.runFrame(1F);
		assertEquals(overlays, mc.hudIngame.overlays);
	}
}
