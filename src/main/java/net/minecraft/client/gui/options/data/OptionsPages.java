/*
 * Builds the content of the client's options screen. init() constructs every built-in OptionsPage
 * once and fills each with OptionsCategory groups and with option, key-binding, list and shortcut
 * components. Each page goes through register(), which puts it into the shared OptionsPageRegistry
 * and returns it so that it can also be stored in a public static field. Components wrap a
 * GameSettings entry or an action, so the pages hold no setting values of their own. Shortcut
 * actions and render overrides run later, on click or on draw, and read live client state through
 * the shared mc field.
 */
package net.minecraft.client.gui.options.data;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.NbtIo;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import net.betterthanadventure.utils.DataDumper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenControllerSetup;
import net.minecraft.client.gui.ScreenFontTest;
import net.minecraft.client.gui.ScreenHudEditor;
import net.minecraft.client.gui.ScreenSoundTest;
import net.minecraft.client.gui.ScreenTextureViewer;
import net.minecraft.client.gui.achievements.ScreenAchievements;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.gui.nbteditor.ScreenNBTEditor;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.components.AvailableTexturePackListComponent;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.DifficultyOptionComponent;
import net.minecraft.client.gui.options.components.FloatOptionComponent;
import net.minecraft.client.gui.options.components.FramerateOptionComponent;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.LanguagePackListComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.SearchFieldComponent;
import net.minecraft.client.gui.options.components.SelectedTexturePackListComponent;
import net.minecraft.client.gui.options.components.ShortcutComponent;
import net.minecraft.client.gui.options.components.ToggleableOptionComponent;
import net.minecraft.client.gui.options.components.TooltipPickerComponent;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.util.helper.FileOpener;
import net.minecraft.client.util.helper.JavaProcess;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.Global;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;

import org.jetbrains.annotations.NotNull;
import org.useless.seedviewer.SeedViewerMain;

import paulscode.sound.SoundSystem;

/**
 * A static-only holder for the built-in pages, and it is never instantiated directly. Each public
 * field is null until init() has run once and is never reassigned after that.
 */
public abstract class OptionsPages {
	/**
	 * Read once, when the class is initialized. Every shortcut lambda and render override below
	 * reads its world, screen, player and sound state through this field at click or draw time, so
	 * it sees what the client holds at that moment. It does not see the state from when init()
	 * ran.
	 */
	private static final Minecraft mc = Minecraft.getMinecraft();

	/**
	 * Guard for init(). It is set to true before any page is built and is never reset, so the
	 * pages are built at most once per class load.
	 */
	private static boolean hasInit = false;

	/**
	 * Holds the same instance that was handed to the registry, because register() returns its
	 * argument unchanged. Identity comparisons between this field and registry entries therefore
	 * match.
	 */
	public static OptionsPage GENERAL;
	public static OptionsPage PLAYER;
	public static OptionsPage AUDIO;
	public static OptionsPage VIDEO;
	public static OptionsPage CONTROLS;
	public static OptionsPage ACCESSIBILITY;
	public static OptionsPage ASSET_PACKS;
	public static OptionsPage LANGUAGE;
	public static OptionsPage SEARCH;
	/**
	 * Declared as OptionsPage, but init() stores an OptionsPageDebug instance here.
	 */
	public static OptionsPage DEBUG;
	public static OptionsPage HIDDEN;

	/**
	 * Registers an {@link OptionsPage} to the {@link OptionsPageRegistry}
	 * <p>
	 * Returns the registered {@link OptionsPage} to chain further methods
	 *
	 * @param page the {@link OptionsPage} to register
	 * @return the page
	 */
	public static OptionsPage register(OptionsPage page) {
		// The page is registered before it is returned. By the time init() assigns one of the
		// static fields, that page is already in the registry.
		OptionsPageRegistry.getInstance().register(page);

		// Returning the argument lets init() register a page and assign its field in a single
		// expression, and it also lets callers keep chaining.
		return page;
	}

	/**
	 * Creates and registers the built-in options pages; does nothing after the first call
	 */
	public static void init() {
		// Any call after the first returns here without building or registering anything, so the
		// built-in pages are never registered twice by this method.
		if (hasInit) return;
		// Set before any page is built. A nested call made while the pages are being built returns
		// early. If building throws partway through, later calls do not retry, and every field
		// after the failing page stays null.
		hasInit = true;

		// GENERAL has three categories and then two shortcuts outside any category that open the
		// saves and screenshots folders under the game directory. The HUD editor shortcut passes
		// mc.currentScreen, read at click time, to ScreenHudEditor. GUI_SCALE is marked
		// applyOnRelease here and again on ACCESSIBILITY. VIEW_BOBBING also appears on
		// ACCESSIBILITY. Each of these is a separate component instance that wraps the same
		// GameSettings entry.
		GENERAL = register(new OptionsPage("gui.options.page.general.title", new ItemStack(Blocks.GRASS_RETRO))
				.withComponent(new OptionsCategory("gui.options.page.general.category.gameplay")
								.withComponent(new FloatOptionComponent(GameSettings.FOV))
								.withComponent(new DifficultyOptionComponent(GameSettings.DIFFICULTY))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.PLACEMENT_MODE))
								.withComponent(new BooleanOptionComponent(GameSettings.AUTO_HIT))
								.withComponent(new BooleanOptionComponent(GameSettings.EASY_BRIDGE))
								.withComponent(new BooleanOptionComponent(GameSettings.VIEW_BOBBING))
				)
				.withComponent(new OptionsCategory("gui.options.page.general.category.user_interface")
								.withComponent(new ShortcutComponent("gui.options.page.general.button.edit_hud", () -> mc.displayScreen(new ScreenHudEditor(mc.currentScreen))))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.GUI_SCALE).applyOnRelease())
								.withComponent(new TooltipPickerComponent(GameSettings.TOOLTIP_STYLE))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.FONT))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.chatVisibility))
								.withComponent(new BooleanOptionComponent(GameSettings.FPS_IN_OVERLAY))
								.withComponent(new BooleanOptionComponent(GameSettings.VERSION_IN_OVERLAY))
								.withComponent(new BooleanOptionComponent(GameSettings.FOOD_HEALTH_REGEN_OVERLAY))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.ITEM_DESCRIPTIONS))
								.withComponent(new BooleanOptionComponent(GameSettings.HIDE_UNDISCOVERED_ITEMS))
								.withComponent(new BooleanOptionComponent(GameSettings.DYNAMIC_CURSOR))
								.withComponent(new BooleanOptionComponent(GameSettings.MUSIC_TOASTS))
				)
				.withComponent(new OptionsCategory("gui.options.page.general.category.miscellaneous")
								.withComponent(new BooleanOptionComponent(GameSettings.DISCORD_RICH_PRESENCE))
								.withComponent(new BooleanOptionComponent(GameSettings.ENABLE_ITEM_CLUMPING))
								.withComponent(new FloatOptionComponent(GameSettings.AUTOSAVE_TIMER))
				)
				.withComponent(new ShortcutComponent("gui.options.page.general.button.open_worlds_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "saves"))))
				.withComponent(new ShortcutComponent("gui.options.page.general.button.open_screenshots_folder", () -> {
					// Unlike the saves and texture pack shortcuts, this one calls mkdirs before
					// opening the folder. mkdirs returns false and changes nothing when the folder
					// already exists, and its result is ignored here. This way the opener is
					// always handed a directory that exists, even when nothing has been saved to
					// it yet.
					File f = new File(mc.getMinecraftDir(), "screenshots");
					f.mkdirs();
					FileOpener.open(f);
				}))
		);

		// PLAYER holds a single category: eight boolean player options and a toggleable
		// PLAYER_HURT_SOUND setting, all built through the same withComponent chaining.
		PLAYER = register(new OptionsPage("gui.options.page.player.title", new ItemStack(Items.STATUE_STONE))
				.withComponent(new OptionsCategory("gui.options.page.player.category.player")
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_LEFT_HANDED))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_CAPE))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_HAT))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_JACKET))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_SLEEVE_LEFT))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_SLEEVE_RIGHT))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_PANT_LEFT))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_PANT_RIGHT))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.PLAYER_HURT_SOUND))
				));

		// AUDIO has one category. SUBTITLES is also shown on ACCESSIBILITY, and both components
		// wrap the same GameSettings.SUBTITLES object, so toggling it on either page changes the
		// one setting. The seven volume entries all use the single-argument FloatOptionComponent
		// constructor.
		AUDIO = register(new OptionsPage("gui.options.page.audio.title", new ItemStack(Items.RECORD_CAT))
				.withComponent(new OptionsCategory("gui.options.page.audio.category.audio")
								.withComponent(new BooleanOptionComponent(GameSettings.SUBTITLES))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.MUSIC_FREQUENCY))
								.withComponent(new BooleanOptionComponent(GameSettings.MUTE_ON_LOST_FOCUS))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAY_TITLE_SCREEN_MUSIC))
								.withComponent(new FloatOptionComponent(GameSettings.MASTER_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.MUSIC_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.WORLD_SOUNDS_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.WEATHER_SOUNDS_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.ENTITY_SOUNDS_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.CAVE_SOUNDS_VOLUME))
								.withComponent(new FloatOptionComponent(GameSettings.GUI_SOUNDS_VOLUME))
				));

		// VIDEO has four categories. Most float options use the single-argument constructor.
		// CLOUD_HEIGHT passes the extra floats -0.5f and 1.0f, CLOUD_RENDER_DISTANCE passes 0.25f
		// and 3.0f, and PARTICLE_RENDER_DISTANCE and ENTITY_RENDER_DISTANCE pass 0.1f and 3.0f.
		// CUSTOM_FPS_LIMIT uses its own FramerateOptionComponent. MIPMAP_LEVELS, MIPMAP_TYPE and
		// LEAVES_QUALITY are marked applyOnRelease. COLORBLINDNESS_FIX also appears on
		// ACCESSIBILITY.
		VIDEO = register(new OptionsPage("gui.options.page.video.title", new ItemStack(Items.FLAG))
				.withComponent(new OptionsCategory("gui.options.page.video.category.display")
								.withComponent(new BooleanOptionComponent(GameSettings.FULLSCREEN))
								.withComponent(new BooleanOptionComponent(GameSettings.BORDERLESS_FULLSCREEN))
								.withComponent(new FloatOptionComponent(GameSettings.GAMMA))
								.withComponent(new BooleanOptionComponent(GameSettings.ENABLE_VSYNC))
								.withComponent(new FramerateOptionComponent(GameSettings.CUSTOM_FPS_LIMIT))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.RENDER_SCALE))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.COLORBLINDNESS_FIX))
				)
				.withComponent(new OptionsCategory("gui.options.page.video.category.visuals")
								.withComponent(new BooleanOptionComponent(GameSettings.AMBIENT_OCCLUSION))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.LIGHTMAP_STYLE))
								.withComponent(new FloatOptionComponent(GameSettings.BRIGHTNESS))
								.withComponent(new BooleanOptionComponent(GameSettings.CONNECTED_GLASS))
								.withComponent(new BooleanOptionComponent(GameSettings.FOG))
								.withComponent(new BooleanOptionComponent(GameSettings.BIOME_WATER))
								.withComponent(new BooleanOptionComponent(GameSettings.CLOUDS))
								.withComponent(new FloatOptionComponent(GameSettings.CLOUD_HEIGHT, -0.5f, 1.0f))
								.withComponent(new FloatOptionComponent(GameSettings.CLOUD_RENDER_DISTANCE, 0.25f, 3.0f))
								.withComponent(new BooleanOptionComponent(GameSettings.TREE_SHADOWS))
								.withComponent(new BooleanOptionComponent(GameSettings.VIGNETTE))
								.withComponent(new BooleanOptionComponent(GameSettings.ITEMS_3D))
								.withComponent(new BooleanOptionComponent(GameSettings.AURORA))
								.withComponent(new BooleanOptionComponent(GameSettings.SLIME_PARTICLES))
								.withComponent(new FloatOptionComponent(GameSettings.BLOCK_OUTLINE_WIDTH))
				)
				.withComponent(new OptionsCategory("gui.options.page.video.category.post_processing")
								.withComponent(new FloatOptionComponent(GameSettings.COLOR_CORRECTION))
								.withComponent(new BooleanOptionComponent(GameSettings.FXAA))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.BLOOM))
								.withComponent(new FloatOptionComponent(GameSettings.HEAT_HAZE))
				)
				.withComponent(new OptionsCategory("gui.options.page.video.category.performance")
								.withComponent(new ToggleableOptionComponent<>(GameSettings.RENDER_DISTANCE))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.MIPMAP_LEVELS).applyOnRelease())
								.withComponent(new ToggleableOptionComponent<>(GameSettings.MIPMAP_TYPE).applyOnRelease())
								.withComponent(new BooleanOptionComponent(GameSettings.TRANSPARENCY_DEPTH_CHECK))
								.withComponent(new BooleanOptionComponent(GameSettings.FRUSTUM_CULLING))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.CHUNK_REBUILDS_PER_FRAME))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.LEAVES_QUALITY).applyOnRelease())
								.withComponent(new ToggleableOptionComponent<>(GameSettings.PARTICLES_QUALITY))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.PARTICLES_CAP))
								.withComponent(new FloatOptionComponent(GameSettings.PARTICLE_RENDER_DISTANCE, 0.1f, 3.0f))
								.withComponent(new FloatOptionComponent(GameSettings.ENTITY_RENDER_DISTANCE, 0.1f, 3.0f))
								.withComponent(new BooleanOptionComponent(GameSettings.ENTITY_SHADOWS))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.CLOUD_QUALITY))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.TEXT_OUTLINE_QUALITY))
				)
		);

		// CONTROLS starts with mouse, keyboard and controller settings, followed by key bindings
		// grouped by purpose. The controller setup shortcut passes the screen open at click time
		// to ScreenControllerSetup. TURN_WITH_VEHICLE also appears on ACCESSIBILITY.
		// KEY_TOGGLE_DEBUG also appears in the DEBUG page's controls category, as a second
		// KeyBindingComponent for the same binding.
		CONTROLS = register(new OptionsPage("gui.options.page.controls.title", new ItemStack(Items.BOAT))
				.withComponent(new OptionsCategory("gui.options.page.controls.category.mouse")
								.withComponent(new FloatOptionComponent(GameSettings.MOUSE_SENSITIVITY))
								.withComponent(new BooleanOptionComponent(GameSettings.INVERT_MOUSE))
								.withComponent(new BooleanOptionComponent(GameSettings.RAW_MOUSE_INPUT))
								.withComponent(new BooleanOptionComponent(GameSettings.ENABLE_ITEM_DRAGGING))
								.withComponent(new BooleanOptionComponent(GameSettings.SMOOTH_CAMERA))
								.withComponent(new FloatOptionComponent(GameSettings.FLIGHT_SMOOTHNESS))
								.withComponent(new BooleanOptionComponent(GameSettings.TURN_WITH_VEHICLE))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.keyboard")
								.withComponent(new BooleanOptionComponent(GameSettings.SNEAK_TOGGLE))
								.withComponent(new BooleanOptionComponent(GameSettings.SWAP_CRAFTING_BUTTONS))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.controller")
								.withComponent(new ShortcutComponent("gui.options.page.controls.button.controller_setup", () -> mc.displayScreen(new ScreenControllerSetup(mc.currentScreen))))
								.withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_SENSITIVITY))
								.withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_MENU_SENSITIVITY))
								.withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_DEADZONE_LEFT))
								.withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_DEADZONE_RIGHT))
								.withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_SHOULDER_BUTTONS))
								.withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_AB))
								.withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_XY))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.interactions")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_ATTACK))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_INTERACT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_PICK_BLOCK))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.movement")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_FORWARD))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_BACK))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LEFT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_RIGHT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_JUMP))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SNEAK))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_FLY))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_AUTO_WALK))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_EASY_BRIDGE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SPRINT))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.user_interface")
								.withComponent(new BooleanOptionComponent(GameSettings.FORCE_ONSCREEN_KEYBOARD))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_INVENTORY))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_CHAT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_COMMAND))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_GUIDEBOOK))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_RECIPE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_USAGE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_DESCRIPTION))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_OPEN_ACHIEVEMENTS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_OPEN_STATISTICS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_PLAYER_LIST))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HIDE_GUI))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_DEBUG))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_INFO_OVERLAY))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SORT_INVENTORY))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.hud_editor")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_SELECT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_OPEN_CONTEXT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_UP))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_DOWN))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_LEFT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_RIGHT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_FAST))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_RESET))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_EXIT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_ONBOARDING))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.hotbar")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_LEFT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_RIGHT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SWITCH))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_DROP))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_1))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_2))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_3))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_4))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_5))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_6))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_7))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_8))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_9))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.view")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_LEFT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_RIGHT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_UP))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_DOWN))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_CENTER_VIEW))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_ZOOM))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_CINEMATIC_CAMERA))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SWITCH_PERSPECTIVE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_PHOTO_MODE))
				)
				.withComponent(new OptionsCategory("gui.options.page.controls.category.miscellaneous")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_FOG))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_GAMMA))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOCK_ROTATION))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SCREENSHOT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_CONSOLE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_FULL_SCREEN))
				)
		);

		// ACCESSIBILITY has one category. Five of its seven entries, SUBTITLES, GUI_SCALE,
		// VIEW_BOBBING, COLORBLINDNESS_FIX and TURN_WITH_VEHICLE, also appear on other pages. They
		// are built as fresh component instances, so no component object is shared between pages;
		// only the underlying settings are shared. GUI_SCALE keeps applyOnRelease here, matching
		// GENERAL.
		ACCESSIBILITY = register(new OptionsPage("gui.options.page.accessibility.title", new ItemStack(Items.WAND_MONSTER_SPAWNER))
				.withComponent(new OptionsCategory("gui.options.page.accessibility.category.accessibility")
								.withComponent(new BooleanOptionComponent(GameSettings.SUBTITLES))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.GUI_SCALE).applyOnRelease())
								.withComponent(new BooleanOptionComponent(GameSettings.VIEW_BOBBING))
								.withComponent(new BooleanOptionComponent(GameSettings.FOV_MODIFICATION))
								.withComponent(new BooleanOptionComponent(GameSettings.SCREEN_MOTION_EFFECTS))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.COLORBLINDNESS_FIX))
								.withComponent(new BooleanOptionComponent(GameSettings.TURN_WITH_VEHICLE))
				)
		);

		// The apply shortcut uses a bound method reference, so mc.texturePackList is read when
		// init() runs, not on click. Java throws NullPointerException while creating a bound
		// reference on a null receiver, so init() must run after that field is set. A later
		// replacement of the field is not seen by this button. The selected and available pack
		// lists sit in separate categories after it.
		ASSET_PACKS = register(new OptionsPage("gui.options.page.asset_packs.title", new ItemStack(Items.PAINTING))
				.withComponent(new ShortcutComponent("gui.options.page.asset_packs.button.open_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "texturepacks"))))
				.withComponent(new OptionsCategory("gui.options.page.asset_packs.category.textures")
								.withComponent(new ToggleableOptionComponent<>(GameSettings.TEXTURE_ANIMATIONS).applyOnRelease())
								.withComponent(new BooleanOptionComponent(GameSettings.CUSTOM_TEXTURE_ANIMATIONS))
								.withComponent(new BooleanOptionComponent(GameSettings.MOB_VARIANTS))
								.withComponent(new BooleanOptionComponent(GameSettings.CUSTOM_LIGHTMAP))
								.withComponent(new BooleanOptionComponent(GameSettings.ENABLE_HOLIDAY_TEXTURES))
				)
				.withComponent(new ShortcutComponent("gui.options.page.asset_packs.button.apply", mc.texturePackList::refreshIfReady))
				.withComponent(new OptionsCategory("gui.options.page.asset_packs.category.asset_packs.selected")
								.withComponent(new SelectedTexturePackListComponent())
				)
				.withComponent(new OptionsCategory("gui.options.page.asset_packs.category.asset_packs.available")
				.withComponent(new AvailableTexturePackListComponent())
		));

		// LANGUAGE has a folder shortcut and a single category holding the language pack list.
		// Unlike the screenshots shortcut, this one does not create the folder before opening it.
		LANGUAGE = register(new OptionsPage("gui.options.page.language_packs.title", new ItemStack(Items.BOOK))
				.withComponent(new ShortcutComponent("gui.options.page.language_packs.button.open_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "languages"))))
				.withComponent(new OptionsCategory("gui.options.page.language_packs.category.language_packs")
						.withComponent(new LanguagePackListComponent())
				)
		);

		// SEARCH holds only a search field, with no category around it.
		SEARCH = register(new OptionsPage("gui.options.page.search.title", new ItemStack(Blocks.GLASS))
				.withComponent(new SearchFieldComponent())
		);

		// DEBUG is built as OptionsPageDebug and takes its icon from getDefaultStack() rather than
		// a new ItemStack. It has four categories: settings, controls, utility and test. Several
		// shortcuts below override render to recompute button.enabled on every draw, which gates
		// an action on the current world or player. The wipestats shortcut has no override and is
		// always enabled; it passes a fixed phrase to statsCounter.wipe.
		DEBUG = register(new OptionsPageDebug("gui.options.page.debug.title", Blocks.BEDROCK.getDefaultStack())
				.withComponent(new OptionsCategory("gui.options.page.debug.category.settings")
								.withComponent(new BooleanOptionComponent(GameSettings.DEVELOPER_MODE))
								.withComponent(new BooleanOptionComponent(GameSettings.PLAYER_DEV_MODEL))
								.withComponent(new BooleanOptionComponent(GameSettings.VIEW_SUPPORT_MODE))
								.withComponent(new BooleanOptionComponent(GameSettings.ALPHA_MENU))
								.withComponent(new BooleanOptionComponent(GameSettings.LOCK_CAMERA))
								.withComponent(new BooleanOptionComponent(GameSettings.SHOW_DEBUG_SCREEN))
								.withComponent(new BooleanOptionComponent(GameSettings.SHOW_FRAME_TIMES))
								.withComponent(new BooleanOptionComponent(GameSettings.SHOW_CHUNK_BORDERS))
								.withComponent(new BooleanOptionComponent(GameSettings.SHOW_COLLISION_BOXES))
								.withComponent(new BooleanOptionComponent(GameSettings.SHOW_ITEM_DEBUG_INFO))
								.withComponent(new BooleanOptionComponent(GameSettings.DISABLE_CRASH_HANDLER))
								.withComponent(new BooleanOptionComponent(GameSettings.START_IN_FULLSCREEN))
								.withComponent(new BooleanOptionComponent(GameSettings.LOAD_ALL_SOUNDS))
								.withComponent(new BooleanOptionComponent(GameSettings.ALLOW_SOUND_OVERRIDES))
								.withComponent(new BooleanOptionComponent(GameSettings.DOWNLOAD_SOUNDFILES))
								.withComponent(new BooleanOptionComponent(GameSettings.ENABLE_DEV_RESOURCE_LOADING))
								.withComponent(new BooleanOptionComponent(GameSettings.DEV_MODELS))
								.withComponent(new ToggleableOptionComponent<>(GameSettings.CHUNK_PROVIDER))
								.withComponent(new BooleanOptionComponent(GameSettings.DO_JCE_CHECK))
				)
				.withComponent(new OptionsCategory("gui.options.page.debug.category.controls")
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_TEXTURE_ATLAS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SHIFT_TEXTURE_ATLAS_LAYER))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_DEBUG))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_SHORTCUTS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_RELOAD))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SWITCH_GAMEMODE))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_DUMP_TEXTURES))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_FULLBRIGHT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LIGHTMAPS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_COLLISION_BOXES))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_CHUNK_BORDERS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_CLEAR_CHAT))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_PAUSE_LOST_FOCUS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_ITEM_INFO))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_RELOAD_CHUNKS))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_SMOOTH_LIGHTING))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_RELEASE_CURSOR))
								.withComponent(new KeyBindingComponent(GameSettings.KEY_LOAD_CHUNKS_QUICKLY))
				)
				.withComponent(new OptionsCategory("gui.options.page.debug.category.utility")
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.model_viewer", () -> {
									// The controller is replaced first, so changeWorld already
									// runs with a PlayerControllerSP in place. Then the client
									// switches to the shared WorldEmpty instance with a loading
									// message, and only after that is the viewer screen shown.
									mc.playerController = new PlayerControllerSP(mc);
									mc.changeWorld(WorldEmpty.INSTANCE, "Loading Model Viewer");
									// Unlike the other debug screens, the viewer is built with no
									// argument, so the screen that was open at click time is not
									// passed along.
									mc.displayScreen(new ScreenModelViewer());
								}) {
									// Runs on every draw of this component, so the enabled state
									// follows the world as it is loaded and unloaded.
									@Override
									public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
										// Enabled only while no world is loaded. The controller
										// and world swap above is therefore offered only from
										// outside a game, never over a world that is in use.
										button.enabled = OptionsPages.mc.currentWorld == null;
										// Drawing happens after enabled is updated, so the button
										// shows the state computed for this frame.
										super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
									}
								})
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.sound_test", () -> mc.displayScreen(new ScreenSoundTest(mc.currentScreen))))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.texture_viewer", () -> mc.displayScreen(new ScreenTextureViewer(mc.currentScreen))))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.biome_finder", () -> {
									// Launches the seed viewer as a separate Java process with no
									// arguments. exec declares InterruptedException, and because
									// it runs on a fresh thread, the click handler returns right
									// after start() whatever exec waits on.
									new Thread(() -> {
										try {
											JavaProcess.exec(SeedViewerMain.class, Collections.emptyList());
										} catch (IOException | InterruptedException e) {
											// A failure is logged with an empty message plus the
											// exception, and then the thread ends. Nothing is
											// reported back to the options screen, and the button
											// stays usable.
											LogUtils.getLogger().error("", e);
										}
									}).start();

									// Runs on the clicking thread straight after start(). It does
									// not wait for the launch thread, so it usually runs before
									// the process has finished starting.
									Global.accessor = mc;
								}))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.font_tester", () -> mc.displayScreen(new ScreenFontTest(mc.currentScreen))))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.nbt_tester", () -> {
									// Loads a compressed NBT file bundled on the classpath and
									// opens ScreenNBTEditor with the current screen, the title
									// "NBT Test", the loaded data and null.
									try {
										mc.displayScreen(new ScreenNBTEditor(mc.currentScreen, "NBT Test",NbtIo.readCompressed(OptionsPages.class.getResourceAsStream("/debug/nbt/allTags_1_0_0.dat")), null));
									} catch (IOException e) {
										// A read failure is rethrown unchecked, so it leaves the
										// click handler as a RuntimeException and no editor screen
										// is opened.
										throw new RuntimeException(e);
									}
								}))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.datadumper", () -> {
									// DataDumper.main runs synchronously with an empty argument
									// array, so the lines after it only run once the dump call has
									// returned. If it throws, the folder is not opened and the
									// accessor is not reassigned.
									DataDumper.main(new String[]{});
									// Opens the infodump folder under the game directory after the
									// dump has finished writing through main. The folder is not
									// created here first.
									FileOpener.open(new File(mc.getMinecraftDir(), "infodump"));
									// Sets Global.accessor to mc after the dump, so whatever value
									// DataDumper.main left there is replaced by the running
									// client.
									Global.accessor = mc;
								}))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.open.achievements", () -> mc.displayScreen(new ScreenAchievements(mc.currentScreen, mc.statsCounter))))
				)
				.withComponent(new OptionsCategory("gui.options.page.debug.category.test")
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.music.skip", () -> {
									// The sound system can be null, as the check below shows. In
									// that case no source is stopped, but the countdown reset
									// below still runs.
									SoundSystem soundSystem = SoundEngine.getSoundSystem();
									// Stops only the source with the fixed name "BgMusic". Other
									// sources keep playing.
									if (soundSystem != null) soundSystem.stop("BgMusic");

									// Forces the music countdown to -1 and then ticks the sound
									// manager at once, rather than waiting for the next game tick
									// to run its music logic.
									mc.sndManager.ticksBeforeMusic = -1;
									mc.sndManager.tick();
								}))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.cheat", () -> mc.currentWorld.getLevelData().setCheatsEnabled(true)) {
									// The action dereferences mc.currentWorld without a null
									// check. It depends on this override, which keeps the button
									// disabled whenever that dereference could fail.
									@Override
									public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
										// Enabled only when a world is loaded and it is not
										// client-side. With no world, or with a client-side world,
										// the cheat flag cannot be set from here.
										button.enabled = OptionsPages.mc.currentWorld != null && !OptionsPages.mc.currentWorld.isClientSide;
										// Delegates drawing after enabled is updated for this
										// frame, as in the other overrides.
										super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
									}
								})
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.wipestats", () -> mc.statsCounter.wipe("I want to delete all the saved stats")))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.unlockedall", () -> {
									// Visits every stat from StatList.getAllStats(). It passes 1
									// when the player's current value is 0 and 0 otherwise. For
									// example, a stat at 0 is passed 1, while a stat at 5 is
									// passed 0 and addStat is still called for it.
									for (Stat stat : StatList.getAllStats())
										mc.thePlayer.addStat(stat, (mc.thePlayer.getStat(stat) == 0) ? 1 : 0);
								}) {
									// Recomputed on every draw, because the loop above
									// dereferences mc.thePlayer on every iteration.
									@Override
									public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
										// Enabled only while a player exists, which keeps the loop
										// from running with a null player.
										button.enabled = OptionsPages.mc.thePlayer != null;
										super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
									}
								})
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.crash.soft", () -> {
									// Every click throws an unchecked exception with a fixed
									// message, and nothing in this file catches it. The
									// garbage-collection shortcut after this one simply calls
									// System.gc with no guard.
									throw new RuntimeException("Test Soft Exception");
								}))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.garbage_collect", System::gc))
								.withComponent(new ShortcutComponent("gui.options.page.debug.button.reload_commands", () -> {
                                    // Unlike the other actions, this one calls
                                    // Minecraft.getMinecraft() itself instead of using the mc
                                    // field. The button has no render override and is always
                                    // enabled, so the null check here is the only guard against a
                                    // missing world.
                                    if (Minecraft.getMinecraft().currentWorld != null) {
                                        // Reloads through the world's command manager. When no
                                        // world is loaded, the click does nothing at all.
                                        Minecraft.getMinecraft().currentWorld.getCommandManager().reload();
                                    }
                                }))
				)
		);
	}
}
