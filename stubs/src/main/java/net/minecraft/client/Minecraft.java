// Stand-in for the engine's client and launcher. It boots the game headless with the project's real classes
// (settings, blocks, items, trommel recipes, texture atlases, options pages, shader pipeline, world renderer) and
// a stand-in world holding the local player, then runs game ticks and frames in the engine's order. Nothing is
// shown on a screen and no sound is played.
package net.minecraft.client;

import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.GuiToasts;
import net.minecraft.client.gui.HudIngame;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.MouseInput;
import net.minecraft.client.input.controller.ControllerInput;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.StatsCounter;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.Renderer;
import net.minecraft.client.render.TerrainRenderer;
import net.minecraft.client.render.WorldRenderer;
import net.minecraft.client.render.camera.Camera;
import net.minecraft.client.render.font.Font;
import net.minecraft.client.render.font.Fonts;
import net.minecraft.client.render.shader.ShadersRenderer;
import net.minecraft.client.render.texture.TextureManager;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.window.GameWindow;
import net.minecraft.client.sound.SoundManager;
import net.minecraft.core.Global;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.datagen.TrommelGenerator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.slf4j.Logger;

public class Minecraft {
	private static final Logger LOGGER = LogUtils.getLogger();
	private static Minecraft theMinecraft;

	@NotNull
	private final File gameDir;
	public final GameWindow gameWindow = new GameWindow();
	public final ScaledResolution resolution = new ScaledResolution(gameWindow);
	public final TextureManager textureManager = new TextureManager();
	public final SoundManager sndManager = new SoundManager();
	public final StatsCounter statsCounter = new StatsCounter();
	public final RenderGlobal renderGlobal = new RenderGlobal();
	public final ParticleEngine particleEngine = new ParticleEngine();
	public final TerrainRenderer terrainRenderer = new TerrainRenderer();
	public final PostProcessingManager ppm = new PostProcessingManager();
	public final GuiToasts guiToasts = new GuiToasts();
	public final HudIngame hudIngame = new HudIngame();
	public final MouseInput mouseInput = new MouseInput();
	public final PacketHandlerClient sendQueue = new PacketHandlerClient();
	public Font font = Fonts.DEFAULT;
	public TexturePackList texturePackList;
	public Renderer renderer;
	public WorldRenderer worldRenderer;
	public PlayerController playerController;
	@Nullable
	public ControllerInput controllerInput;
	public InputType inputType = InputType.KEYBOARD;
	@Nullable
	public Screen currentScreen;
	@Nullable
	public World currentWorld;
	public PlayerLocal thePlayer;
	@Nullable
	public Camera activeCamera;
	@Nullable
	public HitResult objectMouseOver;
	@Nullable
	public Thread rpcThread;
	public boolean inGameHasFocus = false;
	public boolean skipRenderWorld = false;
	public boolean fullbright = false;

	private Minecraft(@NotNull File gameDir) {
		this.gameDir = gameDir;
	}

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}

	public static boolean isClientASteamDeck() {
		return false;
	}

	/**
	 * Boots the client in the game directory: the one way that main, the tests and any driver start the game.
	 */
	@NotNull
	public static Minecraft boot(@NotNull File gameDir) throws Exception {
		gameDir.mkdirs();
		Minecraft mc = new Minecraft(gameDir);
		theMinecraft = mc;
		Global.accessor = mc;
		LOGGER.info("Loading options from {}", gameDir);
		GameSettings.init(gameDir);
		LOGGER.info("Registering blocks and items");
		Blocks.init();
		Items.init();
		TrommelGenerator.generate();
		mc.texturePackList = new TexturePackList();
		LOGGER.info("Stitching texture atlases");
		TextureRegistry.initializeAllFiles();
		OptionsPages.init();
		mc.playerController = new PlayerControllerSP(mc);
		mc.renderer = new ShadersRenderer(mc);
		mc.renderer.reload();
		mc.worldRenderer = new WorldRenderer(mc);
		World world = new World();
		mc.thePlayer = new PlayerLocal(mc, world);
		mc.thePlayer.setPos(0.5, 64, 0.5);
		world.addEntity(mc.thePlayer);
		mc.currentWorld = world;
		LOGGER.info("Client started");
		return mc;
	}

	/**
	 * One game tick: the world, the world renderer, then the open screen.
	 */
	public void runTick() {
		// The game's tick also handles input and updates the HUD and particles, none of which
		// happens in this stub.
		if (currentWorld != null) currentWorld.tick();
		worldRenderer.updateRenderer();
		if (currentScreen != null) currentScreen.tick();
	}

	public void runFrame(float partialTick) {
		renderer.beginRenderGame(partialTick);
		worldRenderer.updateCameraAndRender(partialTick);
		renderer.endRenderGame(partialTick);
	}

	/**
	 * Arguments: the game directory (default "run") and the number of ticks to run (default 20).
	 */
	public static void main(String[] args) throws Exception {
		File gameDir = new File(args.length > 0 ? args[0] : "run");
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 20;
		Minecraft mc = boot(gameDir);
		// Here every tick is followed by exactly one frame at partial tick 1, and nothing waits on
		// a clock; the game's loop runs ticks from a 20-per-second timer and draws frames between
		// them with the timer's fractional partial tick.
		for (int i = 0; i < ticks; i++) {
			mc.runTick();
			mc.runFrame(1F);
		}
		LOGGER.info("Ran {} ticks; saving options", ticks);
		GameSettings.saveOptions();
	}

	public void displayScreen(@Nullable Screen screen) {
		// A null screen here never brings up a menu and leaves focus and mouse grab as they were;
		// the game's client shows its main menu when no world is loaded and grabs the mouse when a
		// screen closes.
		if (currentScreen != null) currentScreen.removed();
		currentScreen = screen;
		if (screen != null) screen.opened(resolution.getScaledWidthScreenCoords(), resolution.getScaledHeightScreenCoords());
	}

	public void changeWorld(@Nullable World world, String message) {
		LOGGER.info(message);
		currentWorld = world;
		if (world != null && thePlayer != null) {
			thePlayer.world = world;
			world.addEntity(thePlayer);
		}
	}

	@NotNull
	public File getMinecraftDir() {
		return gameDir;
	}

	@NotNull
	public PacketHandlerClient getSendQueue() {
		return sendQueue;
	}

	public void getGuiProjectionMatrix(@NotNull Matrix4f matrix) {
		matrix.setOrtho(0, resolution.getScaledWidthScreenCoords(), resolution.getScaledHeightScreenCoords(), 0, 1000, 3000);
	}

	public void getGuiViewMatrix(@NotNull Matrix4f matrix) {
		matrix.translation(0, 0, -2000);
	}
}
