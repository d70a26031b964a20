/*
 * Drives each client frame of world rendering: it builds projection and view matrices from the
 * active camera, runs the ordered passes for sky, terrain, entities, particles, outlines,
 * translucent terrain, precipitation, clouds and the held item, and then draws the HUD, toasts and
 * any open screen, with frame pacing in between. updateRenderer runs once per game tick. It eases
 * the speed FOV, ticks the camera, fog brightness, held item and lightmap, and spawns rain splash
 * particles. updateCameraAndRender runs once per frame, applies mouse, controller and key look,
 * and calls renderWorld. The two paths share the tick counter (animation and random seeds), zoom
 * progress, the FOV easing pair and systemTime, and several steps replace mc.activeCamera when it
 * is null or the view setting or player state needs another camera type.
 */
package net.minecraft.client.render;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.MouseFilter;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.enums.ParticlesQuality;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.EntityCameraIsometric;
import net.minecraft.client.render.camera.EntityCameraSleeping;
import net.minecraft.client.render.camera.EntityCameraThirdPersonFront;
import net.minecraft.client.render.camera.EntityCameraThirdPersonRear;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.culling.CameraFrustum;
import net.minecraft.client.render.particle.ParticleSmoke;
import net.minecraft.client.render.particle.ParticleWaterDrop;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.CompareFunc;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.animal.MobPig;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.debug.Debug;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Time;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.provider.ChunkProvider;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.IPrecipitation;
import net.minecraft.core.world.weather.Weather;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

public class WorldRenderer {
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Ns per second, used when updating chunks
	 */
	public static final long nsPerSecond = 1000000000L;
    /**
     * Built with a reference back to this renderer. It is ticked in updateRenderer and updated
     * each frame in updateCameraAndRender, and it is switched on and off around every lit pass in
     * renderWorld and renderHand.
     */
    public final LightmapHelper lightmapHelper;
	/**
	 * A reference to the Minecraft object.
	 */
	public Minecraft mc;
	/**
	 * How far a render goes in blocks.
	 */
	public float farPlaneDistance;
	public ItemRenderer itemRenderer;
	public FogManager fogManager;
	/**
	 * Counts calls to updateRenderer, so it advances only once per game tick, and partialTick
	 * fills in between. It seeds rain particle placement, drives the portal wobble spin and sets
	 * the phase of the precipitation texture scroll.
	 */
	private int tick;
	/**
	 * Entity pointed by the crosshair.
	 */
	private Entity pointedEntity;
	/**
	 * Mouse filter for the X axis
	 */
	private final MouseFilter mouseFilterXAxis;
	/**
	 * Mouse filter for the YAxis
	 */
	private final MouseFilter mouseFilterYAxis;
	private final float fovModifier;
	/**
	 * The old fov modifier
	 */
	private float fovModifierLast;
	/**
	 * System.nanoTime() at the end of the last frame, used for frame limiting.
	 */
	private long systemTime;
	private final Random random;
	/**
	 * Counter for rain sound when walking under cover
	 */
	private int rainSoundCounter;
	/**
	 * Zooming status.
	 */
	public boolean zooming = false;
	/**
	 * Zooming amount based on scroll wheel
	 */
	private float zoomProgress;

	/**
	 * Only builds helpers and creates no camera. updateRenderer and renderWorld create a
	 * first-person camera for mc.thePlayer the first time either sees mc.activeCamera as null.
	 */
	public WorldRenderer(Minecraft minecraft) {
        this.mc = minecraft;
		lightmapHelper = new LightmapHelper(minecraft, this);
		farPlaneDistance = 0.0F;
		pointedEntity = null;
		mouseFilterXAxis = new MouseFilter();
		mouseFilterYAxis = new MouseFilter();
		fovModifier = 0.0F;
		fovModifierLast = 0.0F;
		systemTime = 0L;
		random = new Random();
		rainSoundCounter = 0;
		itemRenderer = new ItemRenderer(minecraft);
		fogManager = new FogManager(mc);
	}

	/**
	 * Called every tick
	 */
	public void updateRenderer() {
        // Runs first, so fovModOld and fovMod hold this tick's pair before any frame interpolates
        // between them in getFOVModifier.
        updateSpeedFov();

		// Updating fov modifier
		fovModifierLast = fovModifier;

        // Created lazily so that tick() below always has a camera. renderWorld repeats the same
        // guard.
        if (mc.activeCamera == null) {
            mc.activeCamera = new EntityCameraFirstPerson(mc, mc.thePlayer);
        }

		mc.activeCamera.tick();

		fogManager.updateBrightness();

		tick++;

		itemRenderer.updateEquippedItem();
		// Reads tick after the increment above, so the particle seed differs from tick to tick.
		addRainParticles();
		lightmapHelper.tick();
	}

	/**
	 * Eased FOV multiplier for the current and the previous tick. getFOVModifier lerps between
	 * them with partialTick, so the speed zoom changes smoothly between ticks.
	 */
	private float fovMod = 1f;
	private float fovModOld = 1f;

	/**
	 * Eases fovMod towards the player's current FOV modifier.
	 */
	private void updateSpeedFov() {
		PlayerLocal player = mc.thePlayer;
        // With FOV_MODIFICATION off the target is 1, so any existing speed zoom decays back to
        // normal over a few ticks.
        float currentFovModifier = GameSettings.FOV_MODIFICATION.value ? player.getFovModifier() : 1f;
		fovModOld = fovMod;
		// Closes half of the remaining gap each tick. Easing from 1.0 toward 1.3 gives 1.15, then
		// 1.225, then 1.2625.
		fovMod += (currentFovModifier - fovMod) * 0.5F;
	}

    /**
     * Sets mc.objectMouseOver to the nearest block hit within block reach. It then replaces that
     * with an entity hit when an entity on the look ray is no farther than both the block hit and
     * the entity reach. With no camera or no world it returns early and leaves the previous value
     * in place.
     */
    public void getMouseOver(float partialTicks) {
        if (mc.activeCamera == null) {
            return;
        }

        if (mc.currentWorld == null) {
            return;
        }

		// Gets user's max reach and determines the block they're pointing at and it's distance. 
        double blockReach = mc.thePlayer.getGamemode().getBlockReachDistance();
        double entityReach = mc.thePlayer.getGamemode().getEntityReachDistance();
		Vector3dc pos1 = mc.thePlayer.getPosition(partialTicks, true);
		Vector3dc look = mc.thePlayer.getViewVector(partialTicks);

		assert look != null;
        // End of the segment used for entity clipping. Its length is the block reach, so clip hits
        // farther than blockReach are not found even when entityReach is larger.
        Vector3dc pos2 = pos1.add(look.x() * blockReach, look.y() * blockReach, look.z() * blockReach, new Vector3d());
		mc.objectMouseOver = mc.thePlayer.rayCast(blockReach, partialTicks, false, false, true);

		// Used when no block is hit. An entity is then rejected only by the entityReach check
		// below, unless it lies more than 1000 blocks away.
		double hitBlockDistance = 1000d;
		if (mc.objectMouseOver != null) {
			hitBlockDistance = pos1.distance(mc.objectMouseOver.location);
		}

		// Determines if there's an entity is more close to the camera than the block,
		// and if so will attack that instead.
		pointedEntity = null;
		float expand = 1.0F;

        // The search box is the player's bounds stretched along the look vector by entityReach. It
        // is then grown by 1 on every side to catch entities whose padded hitboxes reach into the
        // path.
        AABBd entitySearchBox = MathHelper.aabbExpand(mc.thePlayer.bb, look.x() * entityReach, look.y() * entityReach, look.z() * entityReach, new AABBd());

		MathHelper.aabbGrow(entitySearchBox, expand, expand, expand, entitySearchBox);
		List<Entity> entities = mc.currentWorld.getEntitiesWithinAABBExcludingEntity(mc.thePlayer, entitySearchBox);
		double pointedEntityDistance = 0d;

        for (int i = 0; i < entities.size(); ++i) {
			Entity entity = entities.get(i);

			if (entity.isSelectable()) {
				// The entity being ridden gets no pick padding, so its hitbox is exactly its
				// bounds.
				float hitRadius = entity == mc.thePlayer.vehicle ? 0.0F : entity.getPickRadius();

                AABBdc hitBox = MathHelper.aabbGrow(entity.bb, hitRadius, hitRadius, hitRadius, new AABBd());

				// An eye inside a hitbox counts as distance 0, which no later clip hit can beat.
				// Only a later entity that also contains the eye replaces it.
				if (hitBox.containsPoint(pos1)) {
					pointedEntity = entity;
					pointedEntityDistance = 0d;
				} else {
                    HitResult hitResult = MathHelper.aabbClip(hitBox, pos1, pos2);

					if (hitResult != null) {
						double entityDistance = pos1.distance(hitResult.location);

						// Keeps the nearest clipped entity. On equal distances the earlier entity
						// in list order stays.
						if (pointedEntity == null || entityDistance < pointedEntityDistance) {
							pointedEntity = entity;
							pointedEntityDistance = entityDistance;
						}
					}
				}
			}
		}

        // Example: a block hit at 3.2 and an entity at 3.5 drops the entity, so the block stays
        // targeted. An entity at 2.0 with entity reach 3 wins.
        if (pointedEntityDistance > hitBlockDistance || pointedEntityDistance > entityReach) {
			pointedEntity = null;
		}

		if (pointedEntity != null) {
			mc.objectMouseOver = new HitResult.Entity(pointedEntity);
		}
	}

	/**
	 * Returns the field of view of the view
	 *
     * @param partialTick The render tick.
	 * @return The field of view of the camera.
	 */
	private float getFOVModifier(float partialTick, boolean isModifiedByFOV) {
		Mob mob = null;
        if (mc.activeCamera instanceof EntityCamera camera) {
            mob = camera.mob;
        }

		// When isModifiedByFOV is false the base stays at 70. renderHand uses this, so the held
		// item ignores the FOV setting and the speed zoom but still reacts to water and death.
		float fov = 70.0F;

		if (isModifiedByFOV) {
			fov = (int) (mc.activeCamera.getFov() * 100.0 + 30); // getFov is on scale of 0-1, 70 is normal FOV
			fov *= org.joml.Math.lerp(fovModOld, fovMod, partialTick);
		}

        // The underwater narrowing is also gated by FOV_MODIFICATION.
        if (GameSettings.FOV_MODIFICATION.value && CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.WATER, partialTick)) {
			fov -= 10.0F;
		}

		if (mob != null && mob.getHealth() <= 0) {
            float deathProgress = mob.deathTime + partialTick;
            // The divisor grows from 1 at deathProgress 0 to 2 at deathProgress 500 ((1 -
            // 500/1000)*2+1), and approaches 3 after that, so the view narrows steadily while
            // dead.
            fov /= (1.0F - 500.0F / (deathProgress + 500.0F)) * 2.0F + 1.0F;
		}

        return fov + fovModifierLast + (fovModifier - fovModifierLast) * partialTick;
	}

	/**
	 * Changes the matrix transformation according to the hurt animation
	 *
     * @param partialTick The render tick.
	 */
	@NotNull
	private Matrix4f hurtCameraEffect(@NotNull Matrix4f matrix, float partialTick) {
		if (mc.activeCamera instanceof EntityCamera camera) {
			Mob mob = camera.mob;

            // Goes negative once hurtTime is below partialTick, and the hurt tilt below is then
            // skipped.
            float hurtInterp = mob.hurtTime - partialTick;

			if (mob.getHealth() <= 0) {
                float deathProgress = mob.deathTime + partialTick;
                // The death roll starts at 0 degrees (40 - 8000/200) at deathProgress 0, reaches
                // 20 degrees at 200 and approaches 40.
                matrix.rotateZ(org.joml.Math.toRadians(40.0F - 8000.0F / (deathProgress + 200.0F)));
			}

			if (hurtInterp >= 0.0F) {
				hurtInterp /= mob.maxHurtTime;
                // Normalised time raised to the fourth power inside sin(pi*t). At t = 1 the roll
                // is 0. It peaks at 14 degrees near t ≈ 0.84, where t^4 ≈ 0.5, and returns to 0 at
                // t = 0.
                hurtInterp = MathHelper.sin(hurtInterp * hurtInterp * hurtInterp * hurtInterp * 3.1415927f);

				float attackedYaw = mob.attackedAtYaw;

				// Turning to the attack yaw, rolling and turning back rolls about a Z axis turned
				// by attackedYaw, so the tilt leans with the direction of the hit.
				matrix.rotateY(org.joml.Math.toRadians(-attackedYaw));
				matrix.rotateZ(org.joml.Math.toRadians(-hurtInterp * 14.0F));
				matrix.rotateY(org.joml.Math.toRadians(attackedYaw));
			}

			return matrix;
		}

		return matrix;
	}

	/**
	 * Updates the position of the camera based on how far it has walked and how
	 * fast
	 *
     * @param partialTick The render tick.
	 */
	@NotNull
	private Matrix4f setupViewBobbing(@NotNull Matrix4f matrix, float partialTick, boolean isHand) {
        if (mc.activeCamera instanceof EntityCamera camera && camera.mob instanceof Player player) {
            float walkDist = -MathHelper.lerp(player.walkDistO, player.walkDist, partialTick);
            float cameraVel = MathHelper.lerp(player.cameraVelocityOld, player.cameraVelocity, partialTick);
			float cameraPitch = MathHelper.lerp(player.prevCameraPitch, player.cameraPitch, partialTick);

			// For the hand drawn while riding a pig, the amplitude is quartered and the phase
			// speed halved.
			if (isHand && player.vehicle instanceof MobPig) {
                cameraVel /= 4;
                walkDist /= 2;
			}

			// Skating slows the bob phase and the pitch to a quarter but keeps the amplitude.
			if (player.isSkating) {
                walkDist *= 0.25f;
				cameraPitch *= 0.25f;
			}

			// sin(pi*walkDist) sways sideways once every two walk units, while -|cos| dips twice
			// over the same span. With cameraVel 0.1 the sideways shift peaks at 0.05 and the roll
			// at 0.3 degrees.
			matrix.translate(MathHelper.sin(walkDist * 3.1415927F) * cameraVel * 0.5F, -Math.abs(MathHelper.cos(walkDist * 3.1415927F) * cameraVel), 0.0F);
			matrix.rotateZ(org.joml.Math.toRadians(MathHelper.sin(walkDist * 3.1415927F) * cameraVel * 3.0F));
			matrix.rotateX(org.joml.Math.toRadians(Math.abs(MathHelper.cos(walkDist * 3.1415927F - 0.2F) * cameraVel) * 5.0F));
			matrix.rotateX(org.joml.Math.toRadians(cameraPitch));
		}

		return matrix;
	}

    /**
     * Swaps mc.activeCamera to match photo mode, sleeping or the third-person setting. Outside
     * photo mode a new camera is made only when the current one has a different type, so its state
     * carries over between frames. In photo mode a fresh isometric camera is built on every call.
     */
    private void setupCamera(float partialTick) {
        if (mc.activeCamera instanceof EntityCamera camera) {
            Mob mob = camera.mob;

            if (mc.currentScreen instanceof ScreenPhotoMode) {
                mc.activeCamera = new EntityCameraIsometric(mc, mob);
			} else if (mob.isPlayerSleeping()) {
                if (!(mc.activeCamera instanceof EntityCameraSleeping)) {
					// The sleeping camera starts from the previous camera's interpolated position
					// and angles, plus the floored block the mob occupies, so the switch continues
					// from where the view was.
					mc.activeCamera = new EntityCameraSleeping(mc, mob, MathHelper.floor(mob.x), MathHelper.floor(mob.y), MathHelper.floor(mob.z), mc.activeCamera.getX(partialTick), mc.activeCamera.getY(partialTick), mc.activeCamera.getZ(partialTick),
							mc.activeCamera.getYRot(partialTick),
							mc.activeCamera
									.getXRot(partialTick));
				}
			} else if (GameSettings.THIRD_PERSON_VIEW.value == 0 && !(mc.activeCamera instanceof EntityCameraFirstPerson)) {
				mc.activeCamera = new EntityCameraFirstPerson(mc, mob);
			} else if (GameSettings.THIRD_PERSON_VIEW.value == 1 && !(mc.activeCamera instanceof EntityCameraThirdPersonRear)) {
				mc.activeCamera = new EntityCameraThirdPersonRear(mc, mob);
			} else if (GameSettings.THIRD_PERSON_VIEW.value == 2 && !(mc.activeCamera instanceof EntityCameraThirdPersonFront)) {
				mc.activeCamera = new EntityCameraThirdPersonFront(mc, mob);
			}
		}
	}

	/**
	 *
     * @param partialTick The render tick.
	 */
	@NotNull
	public Matrix4f orientCamera(@NotNull Matrix4f matrix, float partialTick) {
        setupCamera(partialTick);

        if (!(mc.currentScreen instanceof ScreenPhotoMode) && !GameSettings.LOCK_CAMERA.value) {
            matrix.rotateX(org.joml.Math.toRadians((float) mc.activeCamera.getXRot(partialTick)));
            // Yaw is offset by 180 degrees. With LOCK_CAMERA on, neither camera rotation is
            // applied.
            matrix.rotateY(org.joml.Math.toRadians((float) (mc.activeCamera.getYRot(partialTick) + 180.0D)));
		}

		if (mc.currentScreen instanceof ScreenPhotoMode screenPhotoMode) {
			matrix.rotateX(org.joml.Math.toRadians(screenPhotoMode.getTilt(partialTick)));
			// Photo mode uses its own tilt and a yaw of 45 + 45*rotation degrees, so rotation 0
			// gives 45 and rotation 1 gives 90.
			matrix.rotateY(org.joml.Math.toRadians(45 + 45 * screenPhotoMode.getRotation(partialTick)));
		}

		return matrix;
	}

	@NotNull
	public Matrix4f getProjectionMatrix(@NotNull Matrix4f matrix, float partialTick) {
		matrix.identity();

		// Determine far plane distance in world space based on render distance
        this.farPlaneDistance = GameSettings.RENDER_DISTANCE.value * 16;

        float fov = getFOVModifier(partialTick, true);

		if (zooming) {
            fov = getZoomedFOV(fov, partialTick);
		} else {
            // Leaving zoom resets the scroll progress, so the next zoom starts from the plain
            // zoomed FOV.
            zoomProgress = 0.0F;
		}

        if (mc.currentScreen instanceof ScreenPhotoMode screenPhotoMode) {
            // Each zoom step doubles magnification. Zoom 1 halves the visible width and height,
            // and zoom 2 quarters them.
            double div = Math.pow(2, screenPhotoMode.getZoom(partialTick));

			matrix.translate(1.0F, 1.0F, 0.0F);

            // The depth range runs twice the far distance on both sides of the view plane, so the
            // isometric scene is not clipped in front of or behind the camera.
            matrix.ortho(0.0F, (float) (mc.gameWindow.getWidthPixels() / div), 0.0F, (float) (mc.gameWindow.getHeightPixels() / div), this.farPlaneDistance * -2.0F,
                    this.farPlaneDistance * 2.0F);
			matrix.translate(screenPhotoMode.getPanX(partialTick), -screenPhotoMode.getPanY(partialTick), 0);
		} else {
			// The near plane sits at 0.05 blocks, and the far plane at twice the render distance
			// in blocks.
			matrix.identity().perspective(org.joml.Math.toRadians(fov), (float) mc.gameWindow.getWidthPixels() / mc.gameWindow.getHeightPixels(), 0.05f, this.farPlaneDistance * 2.0f);
		}

		return matrix;
	}

	@NotNull
	public Matrix4f getViewMatrix(@NotNull Matrix4f matrix, float partialTick) {
		matrix.identity();

		// Hurt and death camera tilt:
		hurtCameraEffect(matrix, partialTick);

		if (GameSettings.VIEW_BOBBING.value && !(mc.currentScreen instanceof ScreenPhotoMode)) {
            setupViewBobbing(matrix, partialTick, false);
        }

        float portalIntensity = GameSettings.SCREEN_MOTION_EFFECTS.value ? MathHelper.lerp(mc.thePlayer.prevTimeInPortal, mc.thePlayer.timeInPortal, partialTick) : 0f;

        if (portalIntensity > 0.0f) {
            // Example: portal intensity 1 gives 5/6 - 0.04 ≈ 0.793, squared ≈ 0.629, so X is
            // stretched by about 1.59. Intensity 0 skips the effect.
            float scale = 5.0f / (portalIntensity * portalIntensity + 5.0f) - portalIntensity * 0.04f;
            scale *= scale;
            float rotation = org.joml.Math.toRadians((tick + partialTick) * 20f);
            // Rotating, scaling X and rotating back stretches along a spinning tilted axis. The
            // axis (0, 0.7071, 0.7071) has about unit length, and the spin advances 20 degrees per
            // tick.
            matrix.rotate(rotation, 0.0f, 0.7071f, 0.7071f);
            matrix.scale(1.0f / scale, 1.0f, 1.0f);
            matrix.rotate(-rotation, 0.0f, 0.7071f, 0.7071f);
        }

        orientCamera(matrix, partialTick);

        return matrix;
    }

    /**
     * Draws the first-person held item with its own projection, ends the world post pass and draws
     * the first-person overlays. It overwrites the shared projection and view matrices, so in
     * renderWorld it runs after every pass that needs the world matrices.
     */
    private void renderHand(float partialTick) {
        Matrix4f projMat = GLRenderer.projectionM4f();
        projMat.identity();

		// Determine far plane distance in world space based on render distance
        this.farPlaneDistance = GameSettings.RENDER_DISTANCE.value * 16;

        // Uses the fixed 70 degree base, so the item keeps its size regardless of the FOV setting.
        float fov = getFOVModifier(partialTick, false);

        if (zooming) {
            fov = getZoomedFOV(fov, partialTick);
		} else {
            zoomProgress = 0.0F;
		}

		// Together these map clip depth z to 0.1*z - 1, squeezing the hand's depth into a thin
		// band at the near end of the range.
		projMat.translate(0.0f, 0.0f, -1f);
		projMat.scale(1.0f, 1.0f, 0.1f);
        projMat.perspective(org.joml.Math.toRadians(fov), (float) mc.gameWindow.getWidthPixels() / mc.gameWindow.getHeightPixels(), 0.05f, this.farPlaneDistance * 2.0f);

        Matrix4f viewMat = GLRenderer.viewM4f();
        viewMat.identity();

        GLRenderer.modelM4f().identity();
        // The hand's view and model state is pushed here and restored by the popFrame after the
        // item is drawn.
        GLRenderer.pushFrame();

		hurtCameraEffect(viewMat, partialTick);

        if (GameSettings.VIEW_BOBBING.value) {
            setupViewBobbing(viewMat, partialTick, true);
        }


        // The hand is drawn only in first person, outside photo mode, through an entity camera
        // whose mob is not sleeping, and when immersive mode allows it.
        if (GameSettings.THIRD_PERSON_VIEW.value == 0 && !(mc.currentScreen instanceof ScreenPhotoMode) && (mc.activeCamera instanceof EntityCamera camera) && !camera.mob.isPlayerSleeping() && GameSettings.IMMERSIVE_MODE.drawHand()) {
            lightmapHelper.enableLightmapRendering();

            // The item is hidden while zooming, though the lightmap toggling still runs.
            if (!zooming) {
                itemRenderer.renderItemInFirstPerson(partialTick);
            }

            lightmapHelper.disableLightmapRendering();
        }

        GLRenderer.popFrame();

        Debug.change("post");

        // Closes the pass that renderWorld opened with beginRenderWorld. The hand has already been
        // drawn by this point.
        mc.renderer.endRenderWorld(partialTick);

        if (GameSettings.THIRD_PERSON_VIEW.value == 0 && (mc.activeCamera instanceof EntityCamera camera) && !camera.mob.isPlayerSleeping()) {
            itemRenderer.renderOverlays(partialTick);
            hurtCameraEffect(viewMat, partialTick);
        }

        if (GameSettings.VIEW_BOBBING.value) {
            setupViewBobbing(viewMat, partialTick, false);
		}
	}

	/**
	 * Update and return fov modifier for zooming
	 */
	private float getZoomedFOV(float fov, float partialTick) {
        // Zooming first narrows the base FOV to 45%, so 70 becomes 31.5.
        fov *= 0.45F;

		float prevZoomProgress = zoomProgress;

        // A positive wheel delta lowers progress and zooms in. Four wheel units move progress by
        // one.
        zoomProgress -= Mouse.getDWheel() / 4f;
        zoomProgress = MathHelper.clamp(zoomProgress, -7.5F, 7.5F);

		float maxFOV = 160.0F;
		float minFOV = 5.0F;
		// The curve input is interpolated between the old and new progress, but the branch is
		// chosen by the new progress.
		float zoomValue = prevZoomProgress + (zoomProgress - prevZoomProgress) * partialTick;

		if (zoomProgress > 0.0F) { // zoom out
			// Both branches return the unchanged fov at zoomValue 0, where logisticFunc gives 0.5.
			// At +7.5 the logistic is about 0.9997, so FOV approaches 160. At -7.5 it is about
			// 0.0003, so FOV approaches 5.
			fov = fov + 2 * (maxFOV - fov) * (logisticFunc(zoomValue) - 0.5F);
		} else { // zoom in
			fov = minFOV + 2 * (fov - minFOV) * logisticFunc(zoomValue);
		}

		return fov;
	}

	/**
	 * Logistic curve 1/(1+e^(-1.1*val)), rising from 0 to 1 and passing 0.5 at val 0. For example,
	 * val 2 gives about 0.90.
	 */
	private float logisticFunc(float val) {
		float limit = 1.0F;
		float steepness = 1.1F;
		float midpoint = 0.0F;

		return (float) (limit / (1.0F + Math.pow(Math.E, -steepness * (val - midpoint))));
	}

	/**
	 * @param partialTick The render tick.
	 */
	public void updateCameraAndRender(float partialTick) {
        lightmapHelper.update(partialTick);

		// Handle mouse and keyboard input:
		if (mc.inGameHasFocus) {

			// Handle mouse look:
			if (Mouse.isGrabbed()) {
				float sensitivity = GameSettings.MOUSE_SENSITIVITY.value * 0.6F + 0.2F;
                // Maps setting s to (0.6s+0.2)^3*8. s = 0.5 gives 1.0, s = 0 gives 0.064 and s = 1
                // gives 4.096.
                sensitivity = sensitivity * sensitivity * sensitivity * 8F;

				if (zooming) {
                    sensitivity *= 0.25F;
                }

				float deltaX = (float) mc.mouseInput.deltaX * sensitivity;
				float deltaY = (float) mc.mouseInput.deltaY * sensitivity;
				int invert = 1;

				if (GameSettings.INVERT_MOUSE.value) {
					invert = -1;
                }
                if (GameSettings.SMOOTH_CAMERA.value) {
					// Smoothing strength scales with sensitivity. When smoothing is off the
					// filters are reset, so turning it on starts without stale history.
					deltaX = mouseFilterXAxis.getSmoothedDelta(deltaX, 0.05f * sensitivity);
					deltaY = mouseFilterYAxis.getSmoothedDelta(deltaY, 0.05f * sensitivity);
                } else {
                    mouseFilterXAxis.reset();
                    mouseFilterYAxis.reset();
                }

                // Inversion applies to the vertical axis only.
                mc.thePlayer.interpolateTurn(deltaX, deltaY * invert);
			}

			// Handle controller look, with reduced sensitivity while zooming:
            if (mc.controllerInput != null) {
                // Scaled by Time.delta so the turn amount follows elapsed frame time. Zooming cuts
                // it to a quarter, as it does for mouse and key look.
                double speed = Time.delta * 2000 * (GameSettings.CONTROLLER_SENSITIVITY.value + 0.5f);
                if (zooming) {
                    speed *= 0.25;
                }

                double x = mc.controllerInput.joyRight.getX() * speed;
                // The stick's Y is negated before turning.
                double y = -mc.controllerInput.joyRight.getY() * speed;

                mc.thePlayer.interpolateTurn((float) x, (float) y);
            }

            if (!GameSettings.SHOW_FRAME_TIMES.value) {
				// Handle key look:
                PlayerInput playerInput = mc.thePlayer.input;
                float x = 0;
                float y = 0;

                playerInput.pressedLookUp = GameSettings.KEY_LOOK_UP.isPressed();
                playerInput.pressedLookDown = GameSettings.KEY_LOOK_DOWN.isPressed();
                playerInput.pressedLookLeft = GameSettings.KEY_LOOK_LEFT.isPressed();
                playerInput.pressedLookRight = GameSettings.KEY_LOOK_RIGHT.isPressed();

                // Opposite keys cancel, so each axis ends at -1, 0 or 1 before scaling.
                if (playerInput.pressedLookUp) {
                    y += 1;
                }
                if (playerInput.pressedLookDown) {
                    y -= 1;
                }
                if (playerInput.pressedLookLeft) {
                    x -= 1;
                }
                if (playerInput.pressedLookRight) {
                    x += 1;
                }

                float sensitivity = (float) (Time.delta * 1000.0D * (GameSettings.MOUSE_SENSITIVITY.value + 0.5F));

                // Sneaking halves key-look speed, and zooming quarters it on top of that.
                if (mc.thePlayer.isSneaking()) {
                    sensitivity *= 0.5F;
                }

                if (zooming) {
                    sensitivity *= 0.25F;
                }

                x *= sensitivity;
                y *= sensitivity;

				mc.thePlayer.interpolateTurn(x, y);
			}
		}

		if (mc.skipRenderWorld) {
            return;
        }

        // Handle full-screen GUI logic:
        int width = mc.resolution.getScaledWidthScreenCoords();
        int height = mc.resolution.getScaledHeightScreenCoords();
        int mouseX = Mouse.getX() * width / mc.resolution.getWidthScreenCoords();
        int mouseY = height - Mouse.getY() * height / mc.resolution.getHeightScreenCoords() - 1;
        int fpsCap = 200;

		// Handle frame limiting:
        if (GameSettings.ENABLE_VSYNC.value) {
            fpsCap = 999;
        } else {
            fpsCap = GameSettings.CUSTOM_FPS_LIMIT.value;
        }

        if (fpsCap <= 0) {
            fpsCap = 1;
        }

        // Begin OpenGL rendering:
        GL41.glViewport(0, 0, mc.gameWindow.getWidthPixels(), mc.gameWindow.getHeightPixels());

        if (mc.currentWorld != null) {

            Debug.change("world");

            // Render the world:
            if (!GameSettings.ENABLE_VSYNC.value && GameSettings.CUSTOM_FPS_LIMIT.value == 0) {
                // Deadline 0 means no frame limit, and renderWorld then makes one chunk-update
                // call per loop. Otherwise the deadline is one frame period after the previous
                // frame ended, about 16.67 ms at a 60 cap.
                renderWorld(partialTick, 0);
            } else {
                renderWorld(partialTick, systemTime + nsPerSecond / fpsCap);
            }

            Debug.change("misc");

            if (GameSettings.ENABLE_VSYNC.value || GameSettings.CUSTOM_FPS_LIMIT.value > 0) {
                Debug.change("sleep");

                // Splits the remaining time into whole milliseconds and leftover nanoseconds for
                // Thread.sleep(long, int). Only 1 to 499 ms is slept, so a late frame or an
                // oversized gap skips sleeping.
                long timeToSleep = (systemTime + nsPerSecond / fpsCap) - System.nanoTime();
                long millis = timeToSleep / 1000000L;
                int nanos = (int) (timeToSleep - millis * 1000000L);

                if (millis > 0L && millis < 500L) {
                    try {
                        Thread.sleep(millis, nanos);
                    } catch (InterruptedException e) {
                        LOGGER.error("", e);
                    }
                }

                Debug.change("misc");
            }

            // Marks the end of the frame. The next frame's deadline is measured from here.
            systemTime = System.nanoTime();

            Debug.change("hud");

            // Render HUD:
            mc.hudIngame.renderGameOverlay(partialTick, mc.currentScreen != null, mouseX, mouseY);

            Debug.change("misc");
        } else {
            // Set up ortho so toasts and gui screens are rendered properly in non-cameraIn contexts:
            GLRenderer.projectionM4f().identity();
            GLRenderer.viewM4f().identity();
            GLRenderer.modelM4f().identity();

            setupScaledResolution();

			if (GameSettings.ENABLE_VSYNC.value || GameSettings.CUSTOM_FPS_LIMIT.value > 0) {
				Debug.change("sleep");

				long sleepMillis = (systemTime + nsPerSecond / fpsCap - System.nanoTime()) / 1000000L;

                if (sleepMillis < 0L) {
					// A frame that is already late still sleeps out the rest of a 10 ms slot, so
					// -3 ms becomes 7 ms. Lateness of 10 ms or more gives no sleep.
					sleepMillis += 10L;
				}

				if (sleepMillis > 0L && sleepMillis < 500L) {
					try {
						Thread.sleep(sleepMillis);
					} catch (InterruptedException e) {
						LOGGER.error("", e);
					}
				}

				Debug.change("misc");
			}

            systemTime = System.nanoTime();
		}

		mc.guiToasts.render(partialTick);

		// Render any screens that may be active:
		if (mc.currentScreen != null) {
			// The screen pass enables alpha blending and a less-or-equal depth test inside its own
			// frame.
			GLRenderer.pushFrame();

			GLRenderer.enableState(State.BLEND);
			GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

			GLRenderer.enableState(State.DEPTH_TEST);
			GLRenderer.setDepthFunc(CompareFunc.LESS_EQUAL);

			Debug.change("gui");

			// Clears depth so the screen draws over the world whatever depth values the world left
			// behind.
			GL41.glClear(GL41.GL_DEPTH_BUFFER_BIT);

			if (mc.inputType == InputType.CONTROLLER) {
				// With a controller, its cursor position replaces the mouse position.
				mouseX = (int) mc.controllerInput.cursorX;
				mouseY = (int) mc.controllerInput.cursorY;
			}

            // Reset to ARROW before rendering, so a screen that asks for nothing gets the arrow.
            mc.currentScreen.setDesiredCursor(CursorShape.ARROW);
            mc.currentScreen.render(mouseX, mouseY, partialTick);

            // render can close the screen, so it is checked again before reading the desired
            // cursor.
            if (mc.currentScreen != null) {
                CursorShape newCursor = mc.currentScreen.getDesiredCursor();

                // With DYNAMIC_CURSOR off the arrow is always used. The window cursor is changed
                // only when it differs.
                if (!GameSettings.DYNAMIC_CURSOR.value) {
                    newCursor = CursorShape.ARROW;
                }

                if (mc.gameWindow.getCursorShape() != newCursor) {
                    mc.gameWindow.setCursorShape(newCursor);
                }
            }

			if (mc.inputType == InputType.CONTROLLER && mc.currentScreen != null) {
				mc.currentScreen.drawControllerCursor();
			}

			Debug.change("misc");
			GLRenderer.popFrame();
		}
	}

	/**
	 *
	 * @param partialTicks This render tick.
	 * @param updateRenderersUntil Time to update renderers until (in Nanoseconds).
	 */
	public void renderWorld(float partialTicks, long updateRenderersUntil) {
		GLRenderer.pushFrame();
		GLRenderer.setShader(Shaders.WORLD);

        Debug.push("misc");

        Colorizers.update(false);

		RenderGlobal renderGlobal = mc.renderGlobal;
		ParticleEngine particleEngine = mc.particleEngine;

		GLRenderer.enableState(State.CULL_FACE);
		GLRenderer.enableState(State.DEPTH_TEST);

		// Basic initialization:
        if (mc.activeCamera == null) {
            mc.activeCamera = new EntityCameraFirstPerson(mc, mc.thePlayer);
        }

        // Picking runs before the matrices are built and uses the player's interpolated eye and
        // look, not the camera.
        getMouseOver(partialTicks);

        if (mc.activeCamera instanceof EntityCamera camera) {
            Mob activeEntity = camera.mob;

			double viewEntityX = activeEntity.xo + (activeEntity.x - activeEntity.xo) * partialTicks;
			double viewEntityZ = activeEntity.zo + (activeEntity.z - activeEntity.zo) * partialTicks;
			ChunkProvider chunkProvider = mc.currentWorld.getChunkProvider();
			// Tells the chunk provider which chunk the viewed mob stands in. Example: x 37.6
			// truncates to 37, and 37 >> 4 is chunk 2.
			int chunkX = MathHelper.floor_float((int) viewEntityX) >> 4;
			int chunkZ = MathHelper.floor_float((int) viewEntityZ) >> 4;

			chunkProvider.setCurrentChunkOver(chunkX, chunkZ);
		}

        fogManager.updateFogColor(partialTicks);

        Debug.change("post");
        mc.renderer.beginRenderWorld(partialTicks);

		GL41.glClear(GL41.GL_COLOR_BUFFER_BIT | GL41.GL_DEPTH_BUFFER_BIT);

		GLRenderer.enableState(State.CULL_FACE);

        // The camera of a removed mob uses partialTick 1, its latest state, instead of
        // interpolating.
        float pt = mc.activeCamera instanceof EntityCamera entityCamera && entityCamera.mob.isRemoved() ? 1 : partialTicks;

        getProjectionMatrix(GLRenderer.projectionM4f(), pt);
        getViewMatrix(GLRenderer.viewM4f(), pt);
        // The frustum is recalculated only after both matrices are set.
        CameraFrustum.recalcFrustrum();

		Debug.change("sky");

        // Sky is drawn only when render distance is above 4 and the model viewer is not open.
        if (GameSettings.RENDER_DISTANCE.value > 4 && !(mc.currentScreen instanceof ScreenModelViewer)) {
            renderGlobal.renderSky(partialTicks);
		}

		Debug.change("misc");

		fogManager.setupFog(0, farPlaneDistance, partialTicks, GLRenderer.getFogState());

        // Culling uses the active camera's frustum, so it must follow the matrix setup above.
        mc.renderGlobal.cull(mc.activeCamera.getFrustum(), partialTicks);

		Debug.change("aurora");

        if (GameSettings.AURORA.value && WorldTypeFXDispatcher.getInstance().getDispatch(mc.currentWorld.getWorldType()).hasAurora()) {
            renderGlobal.renderAurora(mc.activeCamera, partialTicks);
		}

		Debug.change("update");

		int loops = 1;

        // Holding the quick-load key runs the rebuild loop 40 times in this frame.
        if (GameSettings.KEY_LOAD_CHUNKS_QUICKLY.isPressed()) {
            loops = 40;
        }

        for (int i = 0; i < loops; ++i) {
            // A true return from updateDirtyChunks ends the inner loop; otherwise rebuilding
            // repeats until the deadline passes. A deadline more than one second away also stops
            // it at once, and deadline 0 stops after one call.
            while (!mc.renderGlobal.updateDirtyChunks(mc.activeCamera) && updateRenderersUntil != 0L) {
				long timeRemaining = updateRenderersUntil - System.nanoTime();
				if (timeRemaining < 0L || timeRemaining > nsPerSecond) {
					break;
                }
            }
		}

        fogManager.setupFog(0, farPlaneDistance, partialTicks, GLRenderer.getFogState());

        TextureRegistry.worldAtlas.bind();

        Debug.change("terrain");

        GLRenderer.pushFrame();

        GLRenderer.setDepthFunc(CompareFunc.LESS_EQUAL);

        // Emissive and colour-mask layers go to texture units 2 and 3 for the terrain shader. Unit
        // 0 is made active again so that later binds, such as the atlas, target it.
        GL41.glActiveTexture(GL41.GL_TEXTURE2);
		TextureRegistry.worldAtlas.layerTextureMap.get("emissive").bind();

		GL41.glActiveTexture(GL41.GL_TEXTURE3);
		TextureRegistry.worldAtlas.layerTextureMap.get("maskColor").bind();

        GL41.glActiveTexture(GL41.GL_TEXTURE0);

		Lighting.enableLight();

		GLRenderer.setShader(Shaders.TERRAIN);
		GLRenderer.globalSetUniforms(Shaders.TERRAIN);

        lightmapHelper.enableLightmapRendering();
        // Solid terrain draws with the lightmap and lighting on, inside its own pushed frame.
        mc.terrainRenderer.renderSolidTerrain(partialTicks);
		GLRenderer.popFrame();

		Debug.change("entities");

		GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        renderGlobal.renderEntities(mc.activeCamera, partialTicks);
        Debug.change("particles");

        // Lit particles draw with blending off. The unlit particles after them sit between
        // beginRenderParticles and endRenderParticles.
        GLRenderer.disableState(State.BLEND);
        particleEngine.renderLitParticles(mc.activeCamera, partialTicks);

        Lighting.disable();

        fogManager.setupFog(0, farPlaneDistance, partialTicks, GLRenderer.getFogState());
        mc.renderer.beginRenderParticles(partialTicks);
        particleEngine.renderParticles(mc.activeCamera, partialTicks);
        mc.renderer.endRenderParticles(partialTicks);
        lightmapHelper.disableLightmapRendering();

        Debug.change("outline");

        // The breaking overlay applies only to block hits, while the selection box is drawn for
        // both block and entity hits.
        if (mc.objectMouseOver != null) {
			if (mc.objectMouseOver instanceof HitResult.Tile hitTile) {
                renderGlobal.drawBlockBreaking(mc.activeCamera, hitTile, partialTicks);
			}
            renderGlobal.drawSelectionBox(mc.activeCamera, mc.objectMouseOver, partialTicks);
		}

		Debug.change("debugoverlays");

        if (GameSettings.SHOW_COLLISION_BOXES.value) {
            renderGlobal.drawDebugEntityOutlines(mc.activeCamera, partialTicks);
		}

        if (GameSettings.SHOW_CHUNK_BORDERS.value) {
            renderGlobal.drawDebugChunkBorders(mc.activeCamera, partialTicks);
		}

        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        fogManager.setupFog(0, farPlaneDistance, partialTicks, GLRenderer.getFogState());

        GLRenderer.enableState(State.BLEND);
		GLRenderer.enableState(State.CULL_FACE);

        TextureRegistry.worldAtlas.bind();

		Lighting.enableLight();

		Debug.change("water");

        // Translucent terrain draws after all opaque passes, with face culling off so both sides
        // of its faces show.
        lightmapHelper.enableLightmapRendering();

        GLRenderer.pushFrame();

        GLRenderer.enableState(State.BLEND);
        GLRenderer.disableState(State.CULL_FACE);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        GLRenderer.setShader(Shaders.WORLD);
        GLRenderer.globalSetUniforms(Shaders.WORLD);
        mc.terrainRenderer.renderTranslucentTerrain(partialTicks);
        GLRenderer.popFrame();

        lightmapHelper.disableLightmapRendering();

        Lighting.disable();

		Debug.change("weather");
        GLRenderer.setDepthMask(true);

        GLRenderer.enableState(State.CULL_FACE);
        GLRenderer.disableState(State.BLEND);

		// Render weather:
        renderPrecipitation(partialTicks);

		if (GameSettings.CLOUDS.value) {
			Debug.change("clouds");

			GLRenderer.pushFrame();

			// Clouds get their own projection whose far plane scales with CLOUD_RENDER_DISTANCE.
			// For example, far distance 128 and a setting of 2 give 128*2*2 = 512.
			float fov = getFOVModifier(pt, true);

            if (zooming) {
                fov = getZoomedFOV(fov, pt);
            }

			GLRenderer.projectionM4f().identity().perspective(org.joml.Math.toRadians(fov), (float) mc.gameWindow.getWidthPixels() / mc.gameWindow.getHeightPixels(), 0.05F, this.farPlaneDistance * 2.0F *
					GameSettings.CLOUD_RENDER_DISTANCE.value);

			fogManager.setupFog(-1, this.farPlaneDistance * GameSettings.CLOUD_RENDER_DISTANCE.value, partialTicks, GLRenderer.getFogState());

			renderGlobal.renderClouds(partialTicks);

			GLRenderer.popFrame();
		}

        Debug.change("misc");
        // Fog mode 1 is set before the hand pass.
        fogManager.setupFog(1, farPlaneDistance, partialTicks, GLRenderer.getFogState());

        // Render the hand:
        renderHand(mc.activeCamera instanceof EntityCamera handCamera && handCamera.mob.isRemoved() ? 1 : partialTicks);

        Debug.pop();

        GLRenderer.popFrame();
    }

	/**
	 * Adds rain particles depending on the weather and particle quality setting
	 */
	private void addRainParticles() {
		if (GameSettings.PARTICLES_QUALITY.value == ParticlesQuality.NONE) {
			return;
        }

		final @Nullable World world = mc.currentWorld;

		if (world == null) {
			return;
		}

		final @Nullable Weather weather = world.getCurrentWeather();

        if (weather instanceof IPrecipitation precipitation) {
			if (!precipitation.spawnRainParticles()) {
				return;
			}

			// rainLevel is intensity times power, halved on REDUCED. The drop count below is
			// 100*rainLevel^2, so full rain gives 100 tries and REDUCED gives 25.
			float rainLevel = world.getWeatherManager().getWeatherIntensity() * world.getWeatherManager().getWeatherPower();

			// Reduce rain density if low particle setting:
			if (GameSettings.PARTICLES_QUALITY.value == ParticlesQuality.REDUCED) {
				rainLevel /= 2f;
            }

			if (rainLevel == 0f) {
				return;
            }

			// Seeding from tick makes the placement repeat whenever tick has the same value.
			random.setSeed(tick * 312987231L);

			int cameraX = MathHelper.floor(mc.activeCamera.getX());
			int cameraY = MathHelper.floor(mc.activeCamera.getY());
			int cameraZ = MathHelper.floor(mc.activeCamera.getZ());

			byte weatherRadius = 10;
			
			double rainParticlePositionX = 0;
			double rainParticlePositionY = 0;
			double rainParticlePositionZ = 0;
			
			int spawnedParticles = 0;

			for (int particleIndex = 0; particleIndex < (int) (100 * rainLevel * rainLevel); ++particleIndex) {
				// Each offset is the difference of two draws from 0 to 9, so it spans -9 to 9 and
				// clusters near the camera.
				int x = cameraX + random.nextInt(weatherRadius) - random.nextInt(weatherRadius);
				int z = cameraZ + random.nextInt(weatherRadius) - random.nextInt(weatherRadius);

				int heightmapPosition = world.findTopSolidBlock(x, z);

				int blockId = world.getBlockId(x, heightmapPosition - 1, z);

				@NotNull Biome biome = world.getBlockBiome(x, heightmapPosition, z);

				// Columns are skipped where the biome blocks this weather or where the ground lies
				// more than 10 blocks above or below the camera.
				if (biome.blockedWeathers.contains(weather)
					|| heightmapPosition > cameraY + weatherRadius
					|| heightmapPosition < cameraY - weatherRadius) {
					continue;
                }

				float blockX = random.nextFloat();
				float blockZ = random.nextFloat();

                // Air tops spawn nothing. Lava gets smoke, and every other block gets a water drop
                // that can also be picked as the sound source.
                if (blockId != Blocks.AIR.id()) {
                    if (Blocks.blocksList[blockId].getMaterial() == Materials.LAVA) {
                        mc.particleEngine.add(new ParticleSmoke(world, x + blockX, heightmapPosition + 0.1F - Blocks.blocksList[blockId].getBounds().minY(), z + blockZ, 0.0D, 0.0D, 0.0D, 1.0F, 0));
					} else {
                        // Reservoir choice: the n-th drop replaces the sound position with chance
                        // 1/n, so each drop is equally likely to be the source.
                        if (random.nextInt(++spawnedParticles) == 0) {
                            rainParticlePositionX = x + blockX;
                            rainParticlePositionY = heightmapPosition + 0.1f - Blocks.blocksList[blockId].getBounds().minY();
                            rainParticlePositionZ = z + blockZ;
                        }

                        mc.particleEngine.add(new ParticleWaterDrop(world, x + blockX, heightmapPosition + 0.1f - Blocks.blocksList[blockId].getBounds().minY(), z + blockZ, world.dimension));
                    }
                }
            }

            // A counter of 0 never plays, 1 plays one time in three, 2 two in three and 3 always.
            // It advances only when drops spawned, because the check short-circuits.
            if (spawnedParticles > 0 && random.nextInt(3) < rainSoundCounter++) {
                rainSoundCounter = 0;

                float volume;
                float pitch;

                // Muffled when the sound source is over a block above the camera and the heightmap
                // at the camera is higher than the camera, i.e. the camera is under cover.
                if (rainParticlePositionY > mc.activeCamera.getY() + 1 &&
                        world.getHeightValue(MathHelper.floor(mc.activeCamera.getX()), MathHelper.floor(mc.activeCamera.getZ())) > MathHelper.floor(mc.activeCamera.getY())) {
                    volume = 0.1F;
                    pitch = 0.5F;
                } else {
                    volume = 0.2F;
                    pitch = 1.0F;
                }

                // Example: unmuffled volume 0.2 at full intensity and power gives 0.2*1*1*0.5 =
                // 0.1.
                mc.currentWorld.playSoundEffect(null, SoundCategory.WEATHER_SOUNDS, rainParticlePositionX, rainParticlePositionY, rainParticlePositionZ, "ambient.weather.rain", volume * mc.currentWorld.getWeatherManager().getWeatherIntensity() * mc.currentWorld.getWeatherManager().getWeatherPower() * 0.5F, pitch);
			}
		}
	}

    /**
	 * Render rain and snow
	 *  @param partialTick The render tick.
     */
    protected void renderPrecipitation(float partialTick) {
        final @Nullable World world = mc.currentWorld;

        if (world == null) {
            return;
        }

        final @Nullable Weather weather = world.getCurrentWeather();

        if (!(weather instanceof @NotNull IPrecipitation precipitation)) {
            return;
        }

        final int cameraBlockX = MathHelper.floor(mc.activeCamera.getX());
        final int cameraBlockY = MathHelper.floor(mc.activeCamera.getY());
        final int cameraBlockZ = MathHelper.floor(mc.activeCamera.getZ());

        final @NotNull TessellatorGeneral tessellator = GLRenderer.getTessellator();

        GLRenderer.pushFrame();

        GLRenderer.setShader(Shaders.WORLD);
        // Lightmap coordinates are fixed at (15, 15). Shading comes from the per-column brightness
        // colour set below.
        GLRenderer.setLightmapCoord2i(15, 15);

        GLRenderer.disableState(State.CULL_FACE);
        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        mc.textureManager.loadTexture(precipitation.getPrecipitationTexturePath(world.getWeatherManager().getWeatherPower(), world.getWeatherManager().getWeatherIntensity())).bind();

        final double lerpedX = mc.activeCamera.getX(partialTick);
        final double lerpedY = mc.activeCamera.getY(partialTick);
        final double lerpedZ = mc.activeCamera.getZ(partialTick);

        final int radius = 10;

        final @NotNull TilePos queryPos = new TilePos();

        tessellator.startDrawingQuads();

        for (int x = cameraBlockX - radius; x <= cameraBlockX + radius; ++x) {
            for (int z = cameraBlockZ - radius; z <= cameraBlockZ + radius; ++z) {
                // The top solid block is clamped at 0 so it is never below zero.
                final int terrainHeight = Math.max(world.findTopSolidBlock(x, z), 0);

                queryPos.set(x, terrainHeight, z);

                final @NotNull Biome biome = world.getBlockBiome(queryPos);

                if (biome.blockedWeathers.contains(weather)) {
                    continue;
                }

                // The strip runs from the ground, or 10 below the camera, up to 10 above the
                // camera. Example: camera 64 and ground 60 give 60 to 74. Ground at or above
                // camera+10 makes y0 equal y1, and the column is skipped.
                final int y0 = Math.max(cameraBlockY - radius, terrainHeight);
                final int y1 = Math.max(cameraBlockY + radius, terrainHeight);

                if (y0 == y1) {
                    continue;
                }

                // A fixed seed per column, so each column draws the same random offsets and rain
                // speed every frame.
                final long seed = x * x * 3121L + x * 45238971L + z * z * 418711L + z * 13761L;

                random.setSeed(seed);

                // Intensity varies based on horizontal distance from camera:
                final double relativeX = (x + 0.5) - mc.activeCamera.getX(partialTick);
                final double relativeZ = (z + 0.5) - mc.activeCamera.getZ(partialTick);
                // Horizontal distance divided by 10. At distance 5 it is 0.5, and snow alpha becomes
                // (1 - 0.25) * 0.3 + 0.5 = 0.725 times the weather factors. At a corner of the
                // square (≈14.1) it is ≈1.41, and the term drops to 0.2.
                final float distanceRatio = MathHelper.sqrt(relativeX * relativeX + relativeZ * relativeZ) / 10f;

                float brightness;

                // Fullbright ignores world light and draws at full brightness.
                if (mc.fullbright) {
                    brightness = 1f;
                } else {
                    brightness = world.getLightBrightness(queryPos);
                }

                float vOffset;
                float u;
                float v;

                if (precipitation.getPrecipitationType() == IPrecipitation.Type.SNOW_LIKE) {
                    float time = tick + partialTick;

                    // Snow scrolls one texture repeat every 512 ticks and drifts by
                    // Gaussian-scaled u and v offsets that grow with time.
                    vOffset = ((tick & 511) + partialTick) / 512f;
                    u = random.nextFloat() + time * 0.01f * (float) random.nextGaussian();
                    v = random.nextFloat() + time * (float) random.nextGaussian() * 0.001f;

                    tessellator.setColor4f(brightness, brightness, brightness, (((1f - distanceRatio * distanceRatio) * 0.3f) + 0.5f) * world.getWeatherManager().getWeatherIntensity() * world.getWeatherManager().getWeatherPower());
                } else if (precipitation.getPrecipitationType() == IPrecipitation.Type.RAIN_LIKE || precipitation.getPrecipitationType() == IPrecipitation.Type.INVERTED_RAIN_LIKE) {
                    float blockPosRainSpeed = 3.0f + random.nextFloat();

                    // Rain scrolls through a 32-tick cycle shifted by the column seed, times a
                    // per-column speed of 3 to 4. Phase 16 at speed 3.5 gives 16/32*3.5 = 1.75.
                    vOffset = (((tick + seed) & 31L) + partialTick) / 32f * blockPosRainSpeed;
                    u = 0f;
                    v = 0f;

                    // Example: at full intensity and power, a column at the camera gets
                    // (0.5+0.5)*0.9 = 0.9 alpha. At distance 10 it drops to 0.5*0.9 = 0.45.
                    tessellator.setColor4f(brightness, brightness, brightness, (((1f - distanceRatio * distanceRatio) * 0.5f) + 0.5f) * (world.getWeatherManager().getWeatherIntensity() - 0.1f) * world.getWeatherManager().getWeatherPower());

                    if (precipitation.getPrecipitationType() == IPrecipitation.Type.INVERTED_RAIN_LIKE) {
                        vOffset = -vOffset;
                    }
                } else {
                    // Any precipitation type other than SNOW_LIKE, RAIN_LIKE or INVERTED_RAIN_LIKE
                    // ends the frame with an exception.
                    throw new IllegalStateException("Illegal weather type!");
                }

                // Vertices are offset by the interpolated camera position, so the quads are drawn
                // relative to the camera.
                tessellator.setTranslation(-lerpedX, -lerpedY, -lerpedZ);

                // Two vertical quads per column cross at the block centre: one in the plane z+0.5
                // and one in the plane x+0.5. With v = y/4 the texture repeats every 4 blocks.
                tessellator.addVertexWithUV(x + 0.0D, y0 + 0.0D, z + 0.5D, 0.0D + u, y0 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 1.0D, y0 + 0.0D, z + 0.5D, 1.0D + u, y0 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 1.0D, y1 + 0.0D, z + 0.5D, 1.0D + u, y1 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 0.0D, y1 + 0.0D, z + 0.5D, 0.0D + u, y1 / 4.0D + vOffset + v);

                tessellator.addVertexWithUV(x + 0.5D, y0 + 0.0D, z + 0.0D, 0.0D + u, y0 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 0.5D, y0 + 0.0D, z + 1.0D, 1.0D + u, y0 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 0.5D, y1 + 0.0D, z + 1.0D, 1.0D + u, y1 / 4.0D + vOffset + v);
                tessellator.addVertexWithUV(x + 0.5D, y1 + 0.0D, z + 0.0D, 0.0D + u, y1 / 4.0D + vOffset + v);

                tessellator.setTranslation(0, 0, 0);
            }
        }

        // The whole radius is submitted in this single draw.
        tessellator.draw();


        GLRenderer.popFrame();
    }

	/**
	 * Clears depth and sets up the GUI matrices
	 */
	public void setupScaledResolution() {
		GL41.glClear(GL41.GL_DEPTH_BUFFER_BIT);

		mc.getGuiProjectionMatrix(GLRenderer.projectionM4f());
		mc.getGuiViewMatrix(GLRenderer.viewM4f());
	}
}
