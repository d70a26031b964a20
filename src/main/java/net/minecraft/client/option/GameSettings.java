/*
 * Holds every client setting and key binding as static objects built during class initialization,
 * each passed through register so it lands in an id-keyed lookup map and an ordered list. A shared
 * string map, savedValues, sits between those objects and options.txt. loadOptions parses the file
 * into that map and then pushes each entry into the matching option, key binding or HUD layout.
 * saveOptions copies current values back into the map and writes it out sorted by key. init must
 * run first, because it sets the file path both methods use. Many options carry change callbacks
 * that push a new value into live client state, and some carry label builders for the options
 * screens.
 */
package net.minecraft.client.option;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ScaledResolution;
import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.enums.MusicFrequency;
import net.minecraft.client.gui.TooltipElement;
import net.minecraft.client.gui.hud.component.HudComponents;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.enums.CloudQuality;
import net.minecraft.client.option.enums.Colorblindness;
import net.minecraft.client.option.enums.DescriptionPromptEnum;
import net.minecraft.client.option.enums.LeavesQuality;
import net.minecraft.client.option.enums.LightmapStyle;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.option.enums.ParticlesQuality;
import net.minecraft.client.option.enums.RenderScale;
import net.minecraft.client.option.enums.TextOutlineQuality;
import net.minecraft.client.option.enums.TextureAnimation;
import net.minecraft.client.render.font.Fonts;
import net.minecraft.client.render.tileentity.TileEntityRendererSign;
import net.minecraft.client.world.chunk.provider.SelectedProvider;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArmorHiddenState;
import net.minecraft.core.enums.ChatVisibility;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.enums.HorizontalTextAlignment;
import net.minecraft.core.enums.PlacementMode;
import net.minecraft.core.enums.VerticalTextAlignment;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Color;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.slf4j.Logger;

/**
 * Every member is static, so the registry is one global set shared by the whole client, with no
 * per-instance state.
 */
public final class GameSettings {
    /**
     * Used only to report failures while reading or writing the options file; those failures are
     * logged, not thrown.
     */
    @NotNull
    private static final Logger LOGGER = LogUtils.getLogger();
    
    /**
     * Raw key-to-string snapshot of the options file. Options are stored under their id, key
     * bindings under "key_" plus their id, and the HUD layout under "hudLayout". Entries that
     * match nothing registered are kept and written back on every save, so they survive a
     * load-save round trip. This map must be declared above every register call: static fields
     * initialize in textual order, and register reads it.
     */
    @NotNull
    private static final Map<@NotNull String, @NotNull String> savedValues = new Object2ObjectOpenHashMap<>();
    /**
     * Id-to-option lookup used by getOption and by register's duplicate check; register fills this
     * map and allOptions together, keeping them in step.
     */
    @NotNull
    private static final Map<@NotNull String, @NotNull Option<?>> registeredOptions = new Object2ObjectOpenHashMap<>();
    /**
     * Id-to-binding lookup for key bindings, with an id space separate from the options map;
     * filled only alongside allKeys in the KeyBinding overload of register.
     */
    @NotNull
    private static final Map<@NotNull String, @NotNull KeyBinding> registeredKeys = new Object2ObjectOpenHashMap<>();
    /**
     * Keeps registration order, which for the fields below is declaration order; saveOptions walks
     * it, though the file itself ends up sorted by key.
     */
    @NotNull
    private static final List<@NotNull Option<?>> allOptions = new ObjectArrayList<>();
    /**
     * Registration-ordered list of key bindings, walked by saveOptions to refresh their saved
     * strings.
     */
    @NotNull
    private static final List<@NotNull KeyBinding> allKeys = new ObjectArrayList<>();

    /**
     * Returns the backing list itself, not a copy, so callers see options registered later. Adding
     * to it directly would skip register's duplicate check and the lookup map.
     */
    @NotNull
    public static Collection<@NotNull Option<?>> getAllOptions() {
        return allOptions;
    }

    /**
     * Exact, case-sensitive id lookup that returns null for an unknown id; loadOptions relies on
     * that null to fall through to the key-binding lookup.
     */
    @Nullable
    public static Option<?> getOption(@NotNull String id) {
        return registeredOptions.get(id);
    }

    /**
     * Returns the live backing list of bindings, not a copy, with the same caveat as
     * getAllOptions.
     */
    @NotNull
    public static Collection<@NotNull KeyBinding> getAllKeys() {
        return allKeys;
    }

    /**
     * Takes the bare binding id, without the "key_" prefix used in the options file; returns null
     * when no binding has that id.
     */
    @Nullable
    public static KeyBinding getKeyBinding(@NotNull String id) {
        return registeredKeys.get(id);
    }

    /**
     * Window size options with a default of 854 by 480; they are registered like the rest, so they
     * are read from and written to options.txt.
     */
    @NotNull
    public static final OptionInteger WINDOW_WIDTH = register(new OptionInteger("windowWidth", 854));
    @NotNull
    public static final OptionInteger WINDOW_HEIGHT = register(new OptionInteger("windowHeight", 480));

    /**
     * Volume options, each paired with a sound category and defaulting to full volume, 1.0.
     */
    @NotNull
    public static final OptionVolume MASTER_VOLUME = register(new OptionVolume("sound.master", 1F, SoundCategory.GUI_SOUNDS));
    @NotNull
    public static final OptionVolume MUSIC_VOLUME = register(new OptionVolume("sound.music", 1F, SoundCategory.MUSIC));
    @NotNull
    public static final OptionVolume WORLD_SOUNDS_VOLUME = register(new OptionVolume("sound.world", 1F, SoundCategory.WORLD_SOUNDS));
    @NotNull
    public static final OptionVolume ENTITY_SOUNDS_VOLUME = register(new OptionVolume("sound.entity", 1F, SoundCategory.ENTITY_SOUNDS));
    @NotNull
    public static final OptionVolume CAVE_SOUNDS_VOLUME = register(new OptionVolume("sound.cave", 1F, SoundCategory.CAVE_SOUNDS));
    @NotNull
    public static final OptionVolume GUI_SOUNDS_VOLUME = register(new OptionVolume("sound.gui", 1F, SoundCategory.GUI_SOUNDS));

    @NotNull
    public static final OptionVolume WEATHER_SOUNDS_VOLUME = register(new OptionVolume("sound.weather", 1F, SoundCategory.WEATHER_SOUNDS));

    @NotNull
    public static final OptionBoolean PLAY_TITLE_SCREEN_MUSIC = register(new OptionBoolean("playTitleScreenMusic", false));

    /**
     * Labels the FOV slider: exactly 0 and exactly 1 get the min and max translations, and
     * anything between maps to value*100+30, truncated to whole degrees. The default 0.40140846
     * gives 40.14+30 = 70.14, shown as 70°; a value of 0.5 gives 80°.
     */
    @NotNull
    public static final OptionFloat FOV = register(new OptionFloat("fov", 0.40140846F).withDisplayStringProvider((mc, i18n, option) -> {
        if (option.value == 0F) {
            return i18n.translateKey("options.fov.min");
        } else if (option.value == 1F) {
            return i18n.translateKey("options.fov.max");
        } else {
            return (int)((option.value * 100F) + 30F) + "\u00B0";
        }
    }));
    /**
     * Shows sensitivity as value*200, truncated, so the default 0.5 reads 100%. The ends 0 and 1
     * get translated min and max labels instead of 0% and 200%.
     */
    @NotNull
    public static final OptionFloat MOUSE_SENSITIVITY = register(new OptionFloat("mouseSensitivity", 0.5F).withDisplayStringProvider((mc, i18n, option) -> {
        if (option.value == 0F) {
            return i18n.translateKey("options.mouseSensitivity.min");
        } else if (option.value == 1F) {
            return i18n.translateKey("options.mouseSensitivity.max");
        } else {
            return (int)(option.value * 200F) + "%";
        }
    }));
    /**
     * Gamma is shown as a plain percentage in every case, value*200 truncated: 0.5 gives 100% and
     * 1.0 gives 200%.
     */
    @NotNull
    public static final OptionFloat GAMMA = register(new OptionFloat("gamma", 0.5F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = (int) (option.value * 200F);
        return percent + "%";
    }));

    /**
     * Checks the truncated percent, not the raw float, so any value whose percent truncates to 0,
     * 100 or 200 gets the min, default or max label. For example, 0.5 gives 100 and the default
     * label, while 0.499 gives 99.8, truncated to 99%.
     */
    @NotNull
    public static final OptionFloat BRIGHTNESS = register(new OptionFloat("brightness", 0.5F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = (int) (option.value * 200F);
        if (percent == 0) {
            return i18n.translateKey("options.brightness.min");
        } else if (percent == 100) {
            return i18n.translateKey("options.brightness.default");
        } else if (percent == 200) {
            return i18n.translateKey("options.brightness.max");
        } else {
            return percent + "%";
        }
    }));

    @NotNull
    public static final OptionBoolean FXAA = register(new OptionBoolean("fxaa", false));

    /**
     * Controller tuning values stored as plain floats with no custom label; the two stick
     * deadzones each default to 0.25.
     */
    @NotNull
    public static final OptionFloat CONTROLLER_SENSITIVITY = register(new OptionFloat("controllerSensitivity", 0.5F));
    @NotNull
    public static final OptionFloat CONTROLLER_MENU_SENSITIVITY = register(new OptionFloat("controllerMenuSensitivity", 0.5F));
    @NotNull
    public static final OptionFloat CONTROLLER_DEADZONE_LEFT = register(new OptionFloat("controllerDeadzoneL", 0.25F));
    @NotNull
    public static final OptionFloat CONTROLLER_DEADZONE_RIGHT = register(new OptionFloat("controllerDeadzoneR", 0.25F));

    @NotNull
    public static final OptionFloat BLOCK_OUTLINE_WIDTH = register(new OptionFloat("blockOutlineWidth", 0.25F));

    @NotNull
    public static final OptionFloat FLIGHT_SPEED = register(new OptionFloat("flightSpeed", 0.5F));
    @NotNull
    public static final OptionFloat FLIGHT_SMOOTHNESS = register(new OptionFloat("flightSmoothness", 0.5F));

    /** Whether or not vertical mouse movement is inverted */
    @NotNull
    public static final OptionBoolean INVERT_MOUSE = register(new OptionBoolean("invertYMouse", false));
    /**
     * Pushes the new value straight into the mouse input handler on each change, so raw input
     * follows the setting as soon as it flips.
     */
    @NotNull
    public static final OptionBoolean RAW_MOUSE_INPUT = register(new OptionBoolean("rawMouseInput", false).addOnChangeCallback((mc, option) -> {
        mc.mouseInput.setRawInput(option.value);
    }));
    /** Whether or not view bobbing is enabled */
    @NotNull
    public static final OptionBoolean VIEW_BOBBING = register(new OptionBoolean("bobView", true));
    @NotNull
    public static final OptionBoolean TRANSPARENCY_DEPTH_CHECK = register(new OptionBoolean("transparencyDepthCheck", true));
    /** How many particles to draw */
    @NotNull
    public static final OptionEnum<ParticlesQuality> PARTICLES_QUALITY = register(new OptionEnum<>("particleQuality", ParticlesQuality.class, ParticlesQuality.ALL));
    /**
     * Defaults to 4000, from 500 to 15000.
     */
    @NotNull
    public static final OptionRange PARTICLES_CAP = register(new OptionRange("particleCap", 4000, 500, 15000));
    /**
     * Builds the percent from value*100 through MathHelper.round. At the default 1.0 that is 100,
     * which shows the default label; any other result is shown as a percentage, so 0.5 shows as
     * 50%.
     */
    @NotNull
    public static final OptionFloat PARTICLE_RENDER_DISTANCE = register(new OptionFloat("particleRenderDistance", 1F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = MathHelper.round(option.value * 100F);
        if (percent == 100) {
            return i18n.translateKey("options.particleRenderDistance.default");
        } else {
            return percent + "%";
        }
    }));
    /**
     * Range option with a default of 6, a lower bound of 2 and an upper bound of 12, in the
     * default-min-max argument order documented on PARTICLES_CAP.
     */
    @NotNull
    public static final OptionRange CHUNK_REBUILDS_PER_FRAME = register(new OptionRange("chunkRebuilds", 6, 2, 12));
    /** Whether or not to use frustum culling */
    @NotNull
    public static final OptionBoolean FRUSTUM_CULLING = register(new OptionBoolean("frustumCulling", true));
    /** Whether or not to show entity shadows */
    @NotNull
    public static final OptionBoolean ENTITY_SHADOWS = register(new OptionBoolean("entityShadows", true));
    @NotNull
    public static final OptionEnum<TextOutlineQuality> TEXT_OUTLINE_QUALITY = register(new OptionEnum<>("textOutlineQuality", TextOutlineQuality.class, TextOutlineQuality.FANCY));
    /** Whether to use fast or fancy graphics for clouds */
    @NotNull
    public static final OptionEnum<CloudQuality> CLOUD_QUALITY = register(new OptionEnum<>("cloudQuality", CloudQuality.class, CloudQuality.FANCY));
    /** Which style gfx to use for rendering leaves */
    @NotNull
    public static final OptionEnum<LeavesQuality> LEAVES_QUALITY = register(new OptionEnum<>("leavesQuality", LeavesQuality.class, LeavesQuality.FANCY).addOnChangeCallback((mc, option) -> {
        mc.renderGlobal.allChanged();
    }));
    /**
     * Uses the same renderGlobal.allChanged callback as leaf quality, connected glass and ambient
     * occlusion, so flipping any of these four redoes the world renderer's state at once.
     */
    @NotNull
    public static final OptionBoolean TREE_SHADOWS = register(new OptionBoolean("treeShadows", true).addOnChangeCallback((mc, option) -> {
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionBoolean CONNECTED_GLASS = register(new OptionBoolean("connectedGlass", false).addOnChangeCallback((mc, option) -> {
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionBoolean AMBIENT_OCCLUSION = register(new OptionBoolean("ambientOcclusion", true).addOnChangeCallback((mc, option) -> {
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionBoolean ITEMS_3D = register(new OptionBoolean("3Ditems", false));
    /** Camera mode: smooth */
    @NotNull
    public static final OptionBoolean SMOOTH_CAMERA = register(new OptionBoolean("smoothCamera", false));
    /** Camera mode: locked */
    @NotNull
    public static final OptionBoolean LOCK_CAMERA = register(new OptionBoolean("lockCamera", false));
    /**
     * Updates dynamic textures before calling allChanged, so the renderer refresh that follows
     * runs after the texture update.
     */
    @NotNull
    public static final OptionBoolean BIOME_WATER = register(new OptionBoolean("biomeWater", true).addOnChangeCallback((mc, option) -> {
        mc.textureManager.updateDynamicTextures(false);
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionBoolean VIGNETTE = register(new OptionBoolean("vignette", true));
    @NotNull
    public static final OptionBoolean SHOW_PLAYER_LIST = register(new OptionBoolean("showPlayerList", false));
    @NotNull
    public static final OptionBoolean SLIME_PARTICLES = register(new OptionBoolean("slimeParticles", true));
    @NotNull
    public static final OptionString SHADER_OVERRIDE = register(new OptionString("shaderOverride", ""));
    @NotNull
    public static final OptionBoolean AUTO_HIT = register(new OptionBoolean("autoHit", true));
    @NotNull
    public static final OptionBoolean EASY_BRIDGE = register(new OptionBoolean("easyBridge", true));
    @NotNull
    public static final OptionBoolean FOOD_HEALTH_REGEN_OVERLAY = register(new OptionBoolean("foodHealthRegenOverlay", true));
    @NotNull
    public static final OptionBoolean FPS_IN_OVERLAY = register(new OptionBoolean("fpsInOverlay", false));
    @NotNull
    public static final OptionBoolean VERSION_IN_OVERLAY = register(new OptionBoolean("versionInOverlay", false));
    @NotNull
    public static final OptionBoolean CONTROLLER_SWAP_SHOULDER_BUTTONS = register(new OptionBoolean("controllerSwapShoulderButtons", false));
    @NotNull
    public static final OptionBoolean CONTROLLER_SWAP_AB = register(new OptionBoolean("controllerSwapAB", false));
    @NotNull
    public static final OptionBoolean CONTROLLER_SWAP_XY = register(new OptionBoolean("controllerSwapXY", false));
    @NotNull
    public static final OptionBoolean CLOUDS = register(new OptionBoolean("clouds", true));
    /**
     * Shown relative to 100 as value*100+100, truncated. The default 0 gives 100 and the default
     * label; 0.5 gives 150% and -0.5 gives 50%.
     */
    @NotNull
    public static final OptionFloat CLOUD_HEIGHT = register(new OptionFloat("cloudHeight", 0F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = (int) (option.value * 100F + 100F);
        if (percent == 100) {
            return i18n.translateKey("options.cloudHeight.default");
        } else {
            return percent + "%";
        }
    }));
    /**
     * Defaults to 2.0, so unlike the unit-range floats above, this value sits above 1. 2.0 rounds
     * to 200 and shows the default label, and 1.5 would show as 150%.
     */
    @NotNull
    public static final OptionFloat CLOUD_RENDER_DISTANCE = register(new OptionFloat("cloudRenderDistance", 2F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = MathHelper.round(option.value * 100F);
        if (percent == 200) {
            return i18n.translateKey("options.cloudRenderDistance.default");
        } else {
            return percent + "%";
        }
    }));
    /**
     * Same scheme as particle render distance: the default 1.0 gives 100 and the default label,
     * and other values show as a percentage.
     */
    @NotNull
    public static final OptionFloat ENTITY_RENDER_DISTANCE = register(new OptionFloat("entityRenderDistance", 1F).withDisplayStringProvider((mc, i18n, option) -> {
        int percent = MathHelper.round(option.value * 100F);
        if (percent == 100) {
            return i18n.translateKey("options.entityRenderDistance.default");
        } else {
            return percent + "%";
        }
    }));
    @NotNull
    public static final OptionBoolean ARMOR_DURABILITY_OVERLAY = register(new OptionBoolean("armorDurabilityOverlay", false));
    @NotNull
    public static final OptionBoolean ARMOR_PROTECTION_OVERLAY = register(new OptionBoolean("armorProtectionOverlay", true));
    @NotNull
    public static final OptionBoolean PAUSE_ON_LOST_FOCUS = register(new OptionBoolean("pauseOnLostFocus", true));
    @NotNull
    public static final OptionBoolean SHOW_DEBUG_SCREEN = register(new OptionBoolean("showDebugScreen", false));
    @NotNull
    public static final OptionBoolean SHOW_FRAME_TIMES = register(new OptionBoolean("showFrameTimes", false));
    @NotNull
    public static final OptionBoolean SHOW_ITEM_DEBUG_INFO = register(new OptionBoolean("showItemDebugInfo", false));
    @NotNull
    public static final OptionBoolean SHOW_CHUNK_BORDERS = register(new OptionBoolean("showChunkBorders", false));
    @NotNull
    public static final OptionBoolean SHOW_COLLISION_BOXES = register(new OptionBoolean("showCollisionBoxes", false));
    @NotNull
    public static final OptionBoolean SWAP_CRAFTING_BUTTONS = register(new OptionBoolean("swapCraftingButtons", false));
    @NotNull
    public static final OptionBoolean FORCE_ONSCREEN_KEYBOARD = register(new OptionBoolean("forceOnscreenKeyboard", false));
    /**
     * Drawn as a button rather than a slider because setIsSlider is false. When a player exists,
     * the change is synced through syncPlacementMode; with no player, only the stored value
     * changes.
     */
    @NotNull
    public static final OptionEnum<PlacementMode> PLACEMENT_MODE = register(new OptionEnum<>("placementMode", PlacementMode.class, PlacementMode.DEFAULT).setIsSlider(false).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.syncPlacementMode();
        }
    }));
    @NotNull
    public static final OptionBoolean DISCORD_RICH_PRESENCE = register(new OptionBoolean("discordRichPresence", false).addOnChangeCallback((mc, option) -> {
        // Starts the rich-presence thread only when the option turns on and no thread exists yet,
        // so turning it on twice never creates a second thread. Turning it off does nothing in
        // this callback, and an existing thread is left alone.
        if (option.value && mc.rpcThread == null) {
            mc.rpcThread = new RichPresenceHandlerThread(mc);
            mc.rpcThread.setName("Discord RPC Thread");
            mc.rpcThread.start();
        }
    }));
    @NotNull
    public static final OptionImmersiveMode IMMERSIVE_MODE = register(new OptionImmersiveMode());
    /**
     * Color option whose default is built from a packed ARGB int.
     */
    @NotNull
    public static final OptionColor GUI_BACKGROUND_COLOR = register(new OptionColor("guiBackgroundColor", new Color().setARGB(0xc0101010)));

    /**
     * Applies to the loaded world, if any, through setDifficulty with false as its second
     * argument; with no world loaded, only the stored value changes.
     */
    @NotNull
    public static final OptionEnum<Difficulty> DIFFICULTY = register(new OptionEnum<>("difficulty", Difficulty.class, Difficulty.NORMAL).addOnChangeCallback((mc, option) -> {
        if (mc.currentWorld != null) {
            mc.currentWorld.setDifficulty(option.value, false);
        }
    }));
    /** Perspective in game */
    @NotNull
    public static final OptionInteger THIRD_PERSON_VIEW = register(new OptionInteger("thirdPersonView", 0));
    /**
     * Range 2 to 32, default 12. While the options screen is open, the refresh is deferred by
     * setting ScreenOptions.queueReload instead of calling allChanged on every change. Anywhere
     * else, allChanged runs at once.
     */
    @NotNull
    public static final OptionRange RENDER_DISTANCE = register(new OptionRange("renderDistance", 12, 2, 32).addOnChangeCallback((mc, option) -> {
        if (mc.currentScreen instanceof ScreenOptions) {
            ScreenOptions.queueReload = true;
        } else {
            mc.renderGlobal.allChanged();
        }
    }));
    /**
     * Applied directly to the game window; CUSTOM_FPS_LIMIT's label also reads this value and
     * shows the display frequency while vsync is on.
     */
    @NotNull
    public static final OptionBoolean ENABLE_VSYNC = register(new OptionBoolean("enableVsync", false).addOnChangeCallback((mc, option) -> {
        mc.gameWindow.setVsync(option.value);
    }));

    @NotNull
    public static final OptionEnum<ChatVisibility> chatVisibility = register(new OptionEnum<>("chatVisibility", ChatVisibility.class, ChatVisibility.SHOW_ALL));

    /**
     * Defaults to 165, from 0 to 301. The display provider below treats anything over 300 as 300
     * and anything under 15 as unlimited (stored as 0).
     */
    @NotNull
    public static final OptionRange CUSTOM_FPS_LIMIT = register(new OptionRange("customFpsLimit", 165, 301).withDisplayStringProvider((mc, i18n, option) -> {
        final int value = option.value;
        final int maxValue = 300;

        // Vsync takes precedence: the label shows the window's reported frequency, and the stored
        // limit is left untouched.
        if (ENABLE_VSYNC.value) {
            return String.valueOf(mc.gameWindow.getFrequency());
        }

        // The label builder writes back to the option, so a raw 301 is clamped to 300 while the
        // label is being built. The local value still holds 301 at this point, so the check below
        // tests the old number.
        if (value > maxValue) {
            option.set(maxValue);
        }

        // Anything below 15 is stored as 0 and labelled unlimited; for example, 10 becomes 0.
        if (value < 15) {
            option.set(0);
            return i18n.translateKey("options.customFpsLimit.unlimited");
        }

        // Otherwise the option's own string form is shown, read after any clamp made above.
        return option.toOptionsString();
    }));

    @NotNull
    public static final OptionGuiScale GUI_SCALE = register(new OptionGuiScale("guiScale", 0).addOnChangeCallback((mc, option) -> {
        // Wraps the new value into 0 to max-1 with (value + max) % max, where max comes from the
        // current window size. With max 4, a value of 4 wraps to 0 (auto) and -1 wraps to 3;
        // adding max keeps Java's remainder from going negative for -1.
        final int max = ScaledResolution.getMaxScale(mc.gameWindow.getWidthScreenCoords(), mc.gameWindow.getHeightScreenCoords());
        option.value = (option.value + max) % max;

        // The wrapped scale is applied to the shared resolution before the screen is reopened, so
        // the reopened screen reads the new scaled size.
        mc.resolution.setScale(option.value);

        // Reopens the current screen, if any, with the new scaled dimensions so its layout is
        // recomputed.
        if (mc.currentScreen != null) {
            mc.currentScreen.opened(mc.resolution.getScaledWidthScreenCoords(), mc.resolution.getScaledHeightScreenCoords());
        }
    }).withDisplayStringProvider((mc, i18n, option) -> {
        // 0 is the auto setting; any other value is shown as a multiplier, such as 2x.
        if (option.value == 0) {
            return i18n.translateKey("options.guiScale.auto");
        }
        return option.value + "x";
    }));

    @NotNull
    public static final OptionInteger OVERLAY_MODE = register(new OptionInteger("overlayMode", 0));
    @NotNull
    public static final OptionInteger ROTATION_OVERLAY_MODE = register(new OptionInteger("rotationOverlayMode", 0));
    @NotNull
    public static final OptionEnum<TextureAnimation> TEXTURE_ANIMATIONS = register(new OptionEnum<>("animations", TextureAnimation.class, TextureAnimation.CUSTOM).addOnChangeCallback((mc, option) -> {
        // Refreshes textures, then dynamic textures, then calls allChanged;
        // CUSTOM_TEXTURE_ANIMATIONS runs the same three steps in the same order.
        mc.textureManager.refreshTexturesAndDisplayErrors();
        mc.textureManager.updateDynamicTextures(false);
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionBoolean CUSTOM_TEXTURE_ANIMATIONS = register(new OptionBoolean("customAnimations", true).addOnChangeCallback((mc, option) -> {
        mc.textureManager.refreshTexturesAndDisplayErrors();
        mc.textureManager.updateDynamicTextures(false);
        mc.renderGlobal.allChanged();
    }));
    @NotNull
    public static final OptionInteger PLAYER_LIST_POSITION = register(new OptionInteger("playerListPosition", 2));
    @NotNull
    public static final OptionFloat COLOR_CORRECTION = register(new OptionFloat("colorCorrection", 0.5F));
    @NotNull
    public static final OptionBoolean SNEAK_TOGGLE = register(new OptionBoolean("sneakToggle", false));
    /**
     * Stored as a fraction in which each 1/24 step is 5 seconds of timer. The default 5/120 equals
     * 1/24, one step, shown as 5 seconds; 1.0 gives 24 steps, or 120 seconds.
     */
    @NotNull
    public static final OptionFloat AUTOSAVE_TIMER = register(new OptionFloat("autosaveTimer", 5F / 120F).addOnChangeCallback((mc, option) -> {
        // Float remainder with max 24: values from 0 up to 24 come out unchanged, and a negative
        // value such as -0.5 becomes 23.5.
        int max = 24;
        option.value = (option.value + max) % max;
    }).withDisplayStringProvider((mc, i18n, option) -> {
        // Truncates value*24 to a whole step; any value under 1/24 gives 0, which shows the off
        // label.
        int timer = (int) (option.value * 24F);
        if (timer == 0) {
            return i18n.translateKey("options.autosaveTimer.off");
        } else {
            return timer * 5 + " seconds";
        }
    }));
    @NotNull
    public static final OptionBoolean ENABLE_ITEM_DRAGGING = register(new OptionBoolean("enableItemDragging", true));
    /**
     * Defaults to 0, from 0 to 3. 0, 1 and 2 have named labels, and any other value falls back to
     * its raw string.
     */
    @NotNull
    public static final OptionRange BLOOM = register(new OptionRange("bloom", 0, 3).withDisplayStringProvider((mc, i18n, option) -> {
        if (option.value == 0) {
            return i18n.translateKey("options.off");
        } else if (option.value == 1) {
            return i18n.translateKey("options.bloom.low");
        } else if (option.value == 2) {
            return i18n.translateKey("options.bloom.high");
        }
        return option.toOptionsString();
    }));
    @NotNull
    public static final OptionEnum<RenderScale> RENDER_SCALE = register(new OptionEnum<>("renderScale", RenderScale.class, RenderScale.SCALE_100));
    @NotNull
    public static final OptionFloat HEAT_HAZE = register(new OptionFloat("heatHaze", 0F));
    /**
     * The persisted key is "old", not the field name. Changing an id string orphans its saved
     * entry, which then stays in the file under the old key because unknown entries are kept.
     */
    @NotNull
    public static final OptionBoolean ALPHA_MENU = register(new OptionBoolean("old", false));
    @NotNull
    public static final OptionBoolean ENABLE_ITEM_CLUMPING = register(new OptionBoolean("enableItemClumping", true));
    @NotNull
    public static final OptionEnum<DescriptionPromptEnum> ITEM_DESCRIPTIONS = register(new OptionEnum<>("itemDescriptions", DescriptionPromptEnum.class, DescriptionPromptEnum.PROMPT));
    @NotNull
    public static final OptionBoolean TURN_WITH_VEHICLE = register(new OptionBoolean("turnWithVehicle", true));
    @NotNull
    public static final OptionBoolean DISABLE_CRASH_HANDLER = register(new OptionBoolean("disableCrashHandler", false));
    /**
     * Enum option stored under a key that reads like a boolean; keep the key as it is so existing
     * files still load into this option.
     */
    @NotNull
    public static final OptionEnum<SelectedProvider> CHUNK_PROVIDER = register(new OptionEnum<>("enableThreadedChunkProvider", SelectedProvider.class, SelectedProvider.THREADED));
    @NotNull
    public static final OptionBoolean MUSIC_TOASTS = register(new OptionBoolean("musicToasts", true));
    @NotNull
    public static final OptionEnum<MusicFrequency> MUSIC_FREQUENCY = register(new OptionEnum<>("musicFrequency", MusicFrequency.class, MusicFrequency.DEFAULT).addOnChangeCallback((mc, option) -> {
        // Resets the sound manager's music ticks whenever the frequency changes.
        mc.sndManager.resetMusicTicks();
    }));
    @NotNull
    public static final OptionBoolean ENABLE_DEV_RESOURCE_LOADING = register(new OptionBoolean("enableDevResourceLoading", false));
    @NotNull
    public static final OptionBoolean DOWNLOAD_SOUNDFILES = register(new OptionBoolean("downloadSoundfiles", true));
    @NotNull
    public static final OptionBoolean ALLOW_SOUND_OVERRIDES = register(new OptionBoolean("allowSoundOverrides", false));
    @NotNull
    public static final OptionBoolean LOAD_ALL_SOUNDS = register(new OptionBoolean("loadAllSounds", false));
    @NotNull
    public static final OptionBoolean COORDS_IN_OVERLAY = register(new OptionBoolean("coordsInOverlay", true));
    @NotNull
    public static final OptionBoolean DIRECTION_IN_OVERLAY = register(new OptionBoolean("directionInOverlay", true));
    @NotNull
    public static final OptionBoolean TIME_IN_OVERLAY = register(new OptionBoolean("timeInOverlay", true));
    @NotNull
    public static final OptionBoolean SEASON_IN_OVERLAY = register(new OptionBoolean("seasonInOverlay", true));
    @NotNull
    public static final OptionBoolean WEATHER_IN_OVERLAY = register(new OptionBoolean("weatherInOverlay", true));
    @NotNull
    public static final OptionBoolean BIOME_IN_OVERLAY = register(new OptionBoolean("biomeInOverlay", true));
    /**
     * Groups the six overlay toggles declared just above, in this order. The array holds the same
     * registered instances, so reading through it sees live values. It must stay below those
     * fields, because Java rejects a forward reference to them in this initializer.
     */
    @NotNull
    public static final OptionBoolean[] OVERLAY_ELEMENTS = {
        COORDS_IN_OVERLAY, DIRECTION_IN_OVERLAY, TIME_IN_OVERLAY, SEASON_IN_OVERLAY, WEATHER_IN_OVERLAY, BIOME_IN_OVERLAY
    };
    @NotNull
    public static final OptionString LAST_SERVER = register(new OptionString("lastServer", ""));
    @NotNull
    public static final OptionString SKIN = register(new OptionString("skin", "Default"));
    @NotNull
    public static final OptionString SELECTED_CONTROLLER = register(new OptionString("selectedController", ""));
    @NotNull
    public static final OptionString LANGUAGE = register(new OptionString("language", "en_US").addOnChangeCallback((mc, option) -> {
        // Reopens the current screen with the scaled size so its labels are rebuilt; with no
        // screen open, nothing else happens here.
        if (mc.currentScreen != null) {
            mc.currentScreen.opened(mc.resolution.getScaledWidthScreenCoords(), mc.resolution.getScaledHeightScreenCoords());
        }
    }));
    /**
     * Default 0 and upper bound 5, in the two-argument form that BLOOM's doc shows for 0 to 3.
     * Each change reloads textures through refreshTexturesAndDisplayErrors, as MIPMAP_TYPE does.
     */
    @NotNull
    public static final OptionRange MIPMAP_LEVELS = register(new OptionRange("mipmapLevels", 0, 5).addOnChangeCallback((mc, option) -> {
        mc.textureManager.refreshTexturesAndDisplayErrors();
    }));
    @NotNull
    public static final OptionEnum<MipmapType> MIPMAP_TYPE = register(new OptionEnum<>("mipmapType", MipmapType.class, MipmapType.SMOOTH).addOnChangeCallback((mc, option) -> {
        mc.textureManager.refreshTexturesAndDisplayErrors();
    }));
    @NotNull
    public static final OptionBoolean FOV_MODIFICATION = register(new OptionBoolean("fov.modification", true));
    @NotNull
    public static final OptionBoolean SCREEN_MOTION_EFFECTS = register(new OptionBoolean("screen.motion.effects", true));
    /**
     * The default comes from a device check evaluated once at class initialization; each change
     * reapplies the window state.
     */
    @NotNull
    public static final OptionBoolean FULLSCREEN = register(new OptionBoolean("fullscreen", Minecraft.isClientASteamDeck()).addOnChangeCallback((mc, option) -> {
        mc.gameWindow.updateWindowState();
    }));
    @NotNull
    public static final OptionBoolean BORDERLESS_FULLSCREEN = register(new OptionBoolean("borderlessFullscreen", true).addOnChangeCallback((mc, option) -> {
        // Reapplies the window state only while FULLSCREEN is on; in windowed mode the new value
        // is just stored.
        if (FULLSCREEN.value) {
            mc.gameWindow.updateWindowState();
        }
    }));

    @NotNull
    public static final OptionBoolean START_IN_FULLSCREEN = register(new OptionBoolean("startInFullscreen", true));

    @NotNull
    public static final OptionTooltip TOOLTIP_STYLE = register(new OptionTooltip("tooltipStyle", "default").withDisplayStringProvider((mc, i18n, option) -> {
        // Looks the stored name up in TooltipElement.styleMap; a name with no entry shows the
        // literal Unknown rather than a translated label.
        TooltipElement.Style style = TooltipElement.styleMap.get(option.value);
        if (style != null) {
            return i18n.translateKey(style.translationKey);
        }
        return "Unknown";
    }));
    /**
     * The label is built from the font's key under the options.font prefix. The change callback is
     * chained onto the object register returned, after registration, and each change clears the
     * sign text mesh caches.
     */
    @NotNull
    public static final OptionFont FONT = register(new OptionFont("font", Fonts.DEFAULT).withDisplayStringProvider((mc, i18n, option) -> {
        return i18n.translateKey("options.font." + option.value.getKey());
    })).addOnChangeCallback((mc, option) -> {
        TileEntityRendererSign.textMeshRenderer.invalidateCaches();
    });

    /**
     * The label comes from the enum constant's own translation key rather than a per-option key.
     */
    @NotNull
    public static final OptionEnum<LightmapStyle> LIGHTMAP_STYLE = register(new OptionEnum<>("lightmapStyle", LightmapStyle.class, LightmapStyle.GRAY).withDisplayStringProvider((mc, i18n, option) -> {
        return i18n.translateKey(option.value.getTranslationKey());
    }));

    /**
     * Re-runs the lightmap helper's setup on each change so the world renderer picks up the new
     * choice.
     */
    @NotNull
    public static final OptionBoolean CUSTOM_LIGHTMAP = register(new OptionBoolean("customLightmap", true).addOnChangeCallback((mc, option) -> {
        mc.worldRenderer.lightmapHelper.setup();
    }));

    @NotNull
    public static final OptionBoolean FOG = register(new OptionBoolean("fog", true));

    @NotNull
    public static final OptionBoolean HIDE_UNDISCOVERED_ITEMS = register(new OptionBoolean("hideUndiscoveredItems", true));
    @NotNull
    public static final OptionBoolean MUTE_ON_LOST_FOCUS = register(new OptionBoolean("muteOnLostFocus", false));

    @NotNull
    public static final OptionBoolean AURORA = register(new OptionBoolean("aurora", true));

    @NotNull
    public static final OptionBoolean MOB_VARIANTS = register(new OptionBoolean("mobVariants", true));

    @NotNull
    public static final OptionEnum<Colorblindness> COLORBLINDNESS_FIX = register(new OptionEnum<>("colorblindnessFix", Colorblindness.class, Colorblindness.NONE));

    @NotNull
    public static final OptionBoolean SUBTITLES = register(new OptionBoolean("subtitles", false));

    @NotNull
    public static final OptionBoolean DEVELOPER_MODE = register(new OptionBoolean("developerMode", false));

    @NotNull
    public static final OptionBoolean VIEW_SUPPORT_MODE = register(new OptionBoolean("viewSupportMode", false));
    @NotNull
    public static final OptionBoolean ENABLE_HOLIDAY_TEXTURES = register(new OptionBoolean("enableHolidayTextures", true).addOnChangeCallback((mc, option) -> {
        // Refreshes textures first, then calls allChanged.
        mc.textureManager.refreshTexturesAndDisplayErrors();
        mc.renderGlobal.allChanged();
    }));

    @NotNull
    public static final OptionBoolean DYNAMIC_CURSOR = register(new OptionBoolean("dynamicCursor", true));

    @NotNull
    public static final OptionBoolean DEV_MODELS = register(new OptionBoolean("devModels", true));

    @NotNull
    public static final OptionBoolean DO_JCE_CHECK = register(new OptionBoolean("doJCECheck", true));

    /**
     * String option whose default is a format template containing one %s placeholder; as an
     * ordinary option, it can be overridden in options.txt like any other.
     */
    @NotNull
    public static final OptionString UUID_SERVER = register(new OptionString("uuidServer", "https://api.minecraftservices.com/minecraft/profile/lookup/name/%s"));

    /**
     * The player-appearance options from here through the hurt sound apply each change to the
     * current player's playerConfig when a player exists. With no player, only the stored value
     * changes.
     */
    @NotNull
    public static final OptionBoolean PLAYER_LEFT_HANDED = register(new OptionBoolean("player.left.handed", false).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setLeftHand(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_CAPE = register(new OptionBoolean("player.cape", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setCape(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_HAT = register(new OptionBoolean("player.hat", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setHat(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_JACKET = register(new OptionBoolean("player.jacket", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setJacket(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_SLEEVE_LEFT = register(new OptionBoolean("player.sleeve.left", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setSleeveLeft(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_SLEEVE_RIGHT = register(new OptionBoolean("player.sleeve.right", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setSleeveRight(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_PANT_LEFT = register(new OptionBoolean("player.pant.left", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setPantLeft(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_PANT_RIGHT = register(new OptionBoolean("player.pant.right", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setPantRight(option.value);
        }
    }));
    @NotNull
    public static final OptionBoolean PLAYER_DEV_MODEL = register(new OptionBoolean("player.devmodel", true).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setDevModelEnabled(option.value);
        }
    }));
    @NotNull
    public static final OptionEnum<Player.PlayerConfig.HurtSound> PLAYER_HURT_SOUND = register(new OptionEnum<>("player.hurtsound", Player.PlayerConfig.HurtSound.class, Player.PlayerConfig.HurtSound.MASCULINE).addOnChangeCallback((mc, option) -> {
        if (mc.thePlayer != null) {
            mc.thePlayer.playerConfig.setHurtSound(option.value);
        }
    }));

    @NotNull
    public static final OptionBoolean SEEN_HUD_EDITOR_ONBOARDING = register(new OptionBoolean("seenHudEditorOnboarding", false));

    @NotNull
    public static final OptionBoolean HIDE_HEALTH_BAR = register(new OptionBoolean("hideHealthBar", false));
    @NotNull
    public static final OptionBoolean HIDE_OXYGEN_BAR = register(new OptionBoolean("hideOxygenBar", false));
    @NotNull
    public static final OptionBoolean HIDE_FIRE_BAR = register(new OptionBoolean("hideFireBar", false));
    @NotNull
    public static final OptionBoolean HIDE_VEHICLE_BAR = register(new OptionBoolean("hideVehicleBar", false));
    @NotNull
    public static final OptionBoolean HIDE_DYNAMIC_TOOLTIP = register(new OptionBoolean("hideDynamicTooltip", false));
    @NotNull
    public static final OptionBoolean HIDE_HELD_ITEM_COUNT = register(new OptionBoolean("hideHeldItemCount", true));

    /**
     * These four armor-bar options use ArmorHiddenState, default to NEVER, and are drawn as
     * sliders through setIsSlider(true).
     */
    @NotNull
    public static final OptionEnum<ArmorHiddenState> HIDE_HELMET_BAR = register(new OptionEnum<>("hideHelmetBar", ArmorHiddenState.class, ArmorHiddenState.NEVER).setIsSlider(true));
    @NotNull
    public static final OptionEnum<ArmorHiddenState> HIDE_CHESTPLATE_BAR = register(new OptionEnum<>("hideChestplateBar", ArmorHiddenState.class, ArmorHiddenState.NEVER).setIsSlider(true));
    @NotNull
    public static final OptionEnum<ArmorHiddenState> HIDE_LEGGINGS_BAR = register(new OptionEnum<>("hideLeggingsBar", ArmorHiddenState.class, ArmorHiddenState.NEVER).setIsSlider(true));
    @NotNull
    public static final OptionEnum<ArmorHiddenState> HIDE_BOOTS_BAR = register(new OptionEnum<>("hideBootsBar", ArmorHiddenState.class, ArmorHiddenState.NEVER).setIsSlider(true));

    @NotNull
    public static final OptionBoolean VERTICAL_HOT_BAR = register(new OptionBoolean("verticalHotBar", false));
    @NotNull
    public static final OptionBoolean VERTICAL_HELD_ITEM_COUNT = register(new OptionBoolean("verticalHeldItemCount", false));
    @NotNull
    public static final OptionBoolean VERTICAL_HEALTH_BAR = register(new OptionBoolean("verticalHealthBar", false));
    @NotNull
    public static final OptionBoolean VERTICAL_OXYGEN_BAR = register(new OptionBoolean("verticalOxygenBar", false));
    @NotNull
    public static final OptionBoolean VERTICAL_VEHICLE_BAR = register(new OptionBoolean("verticalVehicleBar", false));
    @NotNull
    public static final OptionBoolean VERTICAL_FIRE_BAR = register(new OptionBoolean("verticalFireBar", false));

    @NotNull
    public static final OptionBoolean FLIP_HELD_ITEM_COUNT = register(new OptionBoolean("flipHeldItemCount", false));
    @NotNull
    public static final OptionBoolean FLIP_HELMET_BAR = register(new OptionBoolean("flipHelmetBar", false));
    @NotNull
    public static final OptionBoolean FLIP_CHESTPLATE_BAR = register(new OptionBoolean("flipChestplateBar", false));
    @NotNull
    public static final OptionBoolean FLIP_LEGGINGS_BAR = register(new OptionBoolean("flipLeggingsBar", false));
    @NotNull
    public static final OptionBoolean FLIP_BOOTS_BAR = register(new OptionBoolean("flipBootsBar", false));
    @NotNull
    public static final OptionBoolean FLIP_HEALTH_BAR = register(new OptionBoolean("flipHealthBar", false));
    @NotNull
    public static final OptionBoolean FLIP_OXYGEN_BAR = register(new OptionBoolean("flipOxygenBar", false));
    @NotNull
    public static final OptionBoolean FLIP_VEHICLE_BAR = register(new OptionBoolean("flipVehicleBar", false));
    @NotNull
    public static final OptionBoolean FLIP_FIRE_BAR = register(new OptionBoolean("flipFireBar", false));

    /**
     * Text alignment enums for the info and log areas, each drawn as a slider.
     */
    @NotNull
    public static final OptionEnum<HorizontalTextAlignment> HORIZONTAL_INFO_TEXT_ALIGNMENT = register(new OptionEnum<>("horizontalInfoTextAlignment", HorizontalTextAlignment.class, HorizontalTextAlignment.LEFT).setIsSlider(true));
    @NotNull
    public static final OptionEnum<HorizontalTextAlignment> HORIZONTAL_LOG_TEXT_ALIGNMENT = register(new OptionEnum<>("horizontalLogTextAlignment", HorizontalTextAlignment.class, HorizontalTextAlignment.LEFT).setIsSlider(true));
    @NotNull
    public static final OptionEnum<VerticalTextAlignment> VERTICAL_INFO_TEXT_ALIGNMENT = register(new OptionEnum<>("verticalInfoTextAlignment", VerticalTextAlignment.class, VerticalTextAlignment.TOP).setIsSlider(true));
    @NotNull
    public static final OptionEnum<VerticalTextAlignment> VERTICAL_LOG_TEXT_ALIGNMENT = register(new OptionEnum<>("verticalLogTextAlignment", VerticalTextAlignment.class, VerticalTextAlignment.TOP).setIsSlider(true));

    /**
     * Key bindings start here, and each is stored in options.txt under "key_" plus its id.
     * register checks only for duplicate ids, not for shared inputs, so KEY_PICK_BLOCK and
     * KEY_SORT_INVENTORY can both default to mouse index 2.
     */
    @NotNull
    public static final KeyBinding KEY_ATTACK = register(new KeyBinding("key.attack").setDefault(InputDevice.mouse, 0));
    @NotNull
    public static final KeyBinding KEY_INTERACT = register(new KeyBinding("key.interact").setDefault(InputDevice.mouse, 1));
    @NotNull
    public static final KeyBinding KEY_PICK_BLOCK = register(new KeyBinding("key.pickBlock").setDefault(InputDevice.mouse, 2));
    @NotNull
    public static final KeyBinding KEY_SORT_INVENTORY = register(new KeyBinding("key.sortInventory").setDefault(InputDevice.mouse, 2));
    @NotNull
    public static final KeyBinding KEY_FORWARD = register(new KeyBinding("key.forward").setDefault(InputDevice.keyboard, Keyboard.KEY_W));
    @NotNull
    public static final KeyBinding KEY_LEFT = register(new KeyBinding("key.left").setDefault(InputDevice.keyboard, Keyboard.KEY_A));
    @NotNull
    public static final KeyBinding KEY_BACK = register(new KeyBinding("key.back").setDefault(InputDevice.keyboard, Keyboard.KEY_S));
    @NotNull
    public static final KeyBinding KEY_RIGHT = register(new KeyBinding("key.right").setDefault(InputDevice.keyboard, Keyboard.KEY_D));
    @NotNull
    public static final KeyBinding KEY_JUMP = register(new KeyBinding("key.jump").setDefault(InputDevice.keyboard, Keyboard.KEY_SPACE));
    @NotNull
    public static final KeyBinding KEY_INVENTORY = register(new KeyBinding("key.inventory").setDefault(InputDevice.keyboard, Keyboard.KEY_E));
    @NotNull
    public static final KeyBinding KEY_DROP = register(new KeyBinding("key.drop").setDefault(InputDevice.keyboard, Keyboard.KEY_Q));
    @NotNull
    public static final KeyBinding KEY_CHAT = register(new KeyBinding("key.chat").setDefault(InputDevice.keyboard, Keyboard.KEY_T));
    @NotNull
    public static final KeyBinding KEY_COMMAND = register(new KeyBinding("key.command").setDefault(InputDevice.keyboard, Keyboard.KEY_SLASH));
    /**
     * Bindings with no setDefault call, such as this one, gamma, auto-walk, sprint and the three
     * last debug keys, start with whatever KeyBinding holds when no default is given.
     */
    @NotNull
    public static final KeyBinding KEY_TOGGLE_FOG = register(new KeyBinding("key.fog"));
    @NotNull
    public static final KeyBinding KEY_TOGGLE_GAMMA = register(new KeyBinding("key.gamma"));
    @NotNull
    public static final KeyBinding KEY_SNEAK = register(new KeyBinding("key.sneak").setDefault(InputDevice.keyboard, Keyboard.KEY_LSHIFT));
    @NotNull
    public static final KeyBinding KEY_FLY = register(new KeyBinding("key.fly").setDefault(InputDevice.keyboard, Keyboard.KEY_LCONTROL));
    /**
     * KEY_R is also the default for show-recipe, the HUD editor reset and the debug reload, and
     * KEY_LCONTROL is shared by fly and description.
     */
    @NotNull
    public static final KeyBinding KEY_GUIDEBOOK = register(new KeyBinding("key.guidebook").setDefault(InputDevice.keyboard, Keyboard.KEY_R));
    @NotNull
    public static final KeyBinding KEY_DESCRIPTION = register(new KeyBinding("key.description").setDefault(InputDevice.keyboard, Keyboard.KEY_LCONTROL));
    @NotNull
    public static final KeyBinding KEY_SHOW_RECIPE = register(new KeyBinding("key.showRecipe").setDefault(InputDevice.keyboard, Keyboard.KEY_R));
    @NotNull
    public static final KeyBinding KEY_SHOW_USAGE = register(new KeyBinding("key.showUsage").setDefault(InputDevice.keyboard, Keyboard.KEY_U));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_LEFT = register(new KeyBinding("key.hotbar.left").setDefault(InputDevice.keyboard, Keyboard.KEY_COMMA));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_RIGHT = register(new KeyBinding("key.hotbar.right").setDefault(InputDevice.keyboard, Keyboard.KEY_PERIOD));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SWITCH = register(new KeyBinding("key.hotbar.switch").setDefault(InputDevice.keyboard, Keyboard.KEY_TAB));
    /**
     * The id "key.immersiveMode" differs from the field name; the id is what gets saved.
     */
    @NotNull
    public static final KeyBinding KEY_HIDE_GUI = register(new KeyBinding("key.immersiveMode").setDefault(InputDevice.keyboard, Keyboard.KEY_F1));
    @NotNull
    public static final KeyBinding KEY_SCREENSHOT = register(new KeyBinding("key.screenshot").setDefault(InputDevice.keyboard, Keyboard.KEY_F2));
    @NotNull
    public static final KeyBinding KEY_TOGGLE_DEBUG = register(new KeyBinding("key.toggleDebug").setDefault(InputDevice.keyboard, Keyboard.KEY_F3));
    @NotNull
    public static final KeyBinding KEY_TOGGLE_INFO_OVERLAY = register(new KeyBinding("key.toggleInfoOverlay").setDefault(InputDevice.keyboard, Keyboard.KEY_F4));
    @NotNull
    public static final KeyBinding KEY_SWITCH_PERSPECTIVE = register(new KeyBinding("key.switchPerspective").setDefault(InputDevice.keyboard, Keyboard.KEY_F5));
    @NotNull
    public static final KeyBinding KEY_CINEMATIC_CAMERA = register(new KeyBinding("key.cinematicCamera").setDefault(InputDevice.keyboard, Keyboard.KEY_F8));
    @NotNull
    public static final KeyBinding KEY_FULL_SCREEN = register(new KeyBinding("key.fullscreen").setDefault(InputDevice.keyboard, Keyboard.KEY_F11));
    @NotNull
    public static final KeyBinding KEY_RELEASE_CURSOR = register(new KeyBinding("key.debug.releasecursor").setDefault(InputDevice.keyboard, Keyboard.KEY_F12));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_1 = register(new KeyBinding("key.hotbar.1").setDefault(InputDevice.keyboard, Keyboard.KEY_1));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_2 = register(new KeyBinding("key.hotbar.2").setDefault(InputDevice.keyboard, Keyboard.KEY_2));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_3 = register(new KeyBinding("key.hotbar.3").setDefault(InputDevice.keyboard, Keyboard.KEY_3));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_4 = register(new KeyBinding("key.hotbar.4").setDefault(InputDevice.keyboard, Keyboard.KEY_4));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_5 = register(new KeyBinding("key.hotbar.5").setDefault(InputDevice.keyboard, Keyboard.KEY_5));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_6 = register(new KeyBinding("key.hotbar.6").setDefault(InputDevice.keyboard, Keyboard.KEY_6));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_7 = register(new KeyBinding("key.hotbar.7").setDefault(InputDevice.keyboard, Keyboard.KEY_7));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_8 = register(new KeyBinding("key.hotbar.8").setDefault(InputDevice.keyboard, Keyboard.KEY_8));
    @NotNull
    public static final KeyBinding KEY_HOT_BAR_SLOT_9 = register(new KeyBinding("key.hotbar.9").setDefault(InputDevice.keyboard, Keyboard.KEY_9));
    @NotNull
    public static final KeyBinding KEY_LOOK_LEFT = register(new KeyBinding("key.look.left").setDefault(InputDevice.keyboard, Keyboard.KEY_LEFT));
    @NotNull
    public static final KeyBinding KEY_LOOK_RIGHT = register(new KeyBinding("key.look.right").setDefault(InputDevice.keyboard, Keyboard.KEY_RIGHT));
    @NotNull
    public static final KeyBinding KEY_LOOK_UP = register(new KeyBinding("key.look.up").setDefault(InputDevice.keyboard, Keyboard.KEY_UP));
    @NotNull
    public static final KeyBinding KEY_LOOK_DOWN = register(new KeyBinding("key.look.down").setDefault(InputDevice.keyboard, Keyboard.KEY_DOWN));
    @NotNull
    public static final KeyBinding KEY_CENTER_VIEW = register(new KeyBinding("key.look.center").setDefault(InputDevice.keyboard, Keyboard.KEY_END));
    @NotNull
    public static final KeyBinding KEY_ZOOM = register(new KeyBinding("key.zoom").setDefault(InputDevice.keyboard, Keyboard.KEY_C));
    @NotNull
    public static final KeyBinding KEY_PLAYER_LIST = register(new KeyBinding("key.playerList").setDefault(InputDevice.keyboard, Keyboard.KEY_L));
    @NotNull
    public static final KeyBinding KEY_PHOTO_MODE = register(new KeyBinding("key.photoMode").setDefault(InputDevice.keyboard, Keyboard.KEY_P));
    @NotNull
    public static final KeyBinding KEY_LOCK_ROTATION = register(new KeyBinding("key.lockRotation").setDefault(InputDevice.keyboard, Keyboard.KEY_Z));
    @NotNull
    public static final KeyBinding KEY_AUTO_WALK = register(new KeyBinding("key.autoWalk"));
    @NotNull
    public static final KeyBinding KEY_EASY_BRIDGE = register(new KeyBinding("key.easyBridge"));
    @NotNull
    public static final KeyBinding KEY_SPRINT = register(new KeyBinding("key.sprint"));
    @NotNull
    public static final KeyBinding KEY_OPEN_ACHIEVEMENTS = register(new KeyBinding("key.openAchievements"));
    @NotNull
    public static final KeyBinding KEY_OPEN_STATISTICS = register(new KeyBinding("key.openStatistics"));
    @NotNull
    public static final KeyBinding KEY_SHOW_CONSOLE = register(new KeyBinding("key.showConsole").setDefault(InputDevice.keyboard, Keyboard.KEY_GRAVE));

    /**
     * HUD editor bindings reuse inputs bound elsewhere: mouse 0 and 1, the arrow keys used by the
     * look bindings, KEY_LSHIFT as used by sneak, and KEY_ESCAPE.
     */
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_SELECT = register(new KeyBinding("key.hudEditorSelect").setDefault(InputDevice.mouse, 0));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_OPEN_CONTEXT = register(new KeyBinding("key.hudEditorOpenContext").setDefault(InputDevice.mouse, 1));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_EXIT = register(new KeyBinding("key.hudEditorExit").setDefault(InputDevice.keyboard, Keyboard.KEY_ESCAPE));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_RESET = register(new KeyBinding("key.hudEditorReset").setDefault(InputDevice.keyboard, Keyboard.KEY_R));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_UP = register(new KeyBinding("key.hudEditorNudgeUp").setDefault(InputDevice.keyboard, Keyboard.KEY_UP));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_DOWN = register(new KeyBinding("key.hudEditorNudgeDown").setDefault(InputDevice.keyboard, Keyboard.KEY_DOWN));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_LEFT = register(new KeyBinding("key.hudEditorNudgeLeft").setDefault(InputDevice.keyboard, Keyboard.KEY_LEFT));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_RIGHT = register(new KeyBinding("key.hudEditorNudgeRight").setDefault(InputDevice.keyboard, Keyboard.KEY_RIGHT));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_FAST = register(new KeyBinding("key.hudEditorNudgeFast").setDefault(InputDevice.keyboard, Keyboard.KEY_LSHIFT));
    @NotNull
    public static final KeyBinding KEY_HUD_EDITOR_ONBOARDING = register(new KeyBinding("key.hudEditorOnboarding").setDefault(InputDevice.keyboard, Keyboard.KEY_O));

    /**
     * Filled by the static block below once every binding exists; the bindings themselves are
     * registered like any other. The three last debug-prefixed bindings, the two texture-atlas
     * ones and loadChunksQuickly, are not added to this list.
     */
    @NotNull
    public static final List<KeyBinding> DEBUG_KEYS = new ArrayList<>();

    /**
     * Debug bindings reuse letters already bound elsewhere, such as R, C, L and P, which register
     * allows since it compares only ids.
     */
    @NotNull
    public static final KeyBinding KEY_RELOAD = register(new KeyBinding("key.debug.reload").setDefault(InputDevice.keyboard, Keyboard.KEY_R));
    @NotNull
    public static final KeyBinding KEY_SWITCH_GAMEMODE = register(new KeyBinding("key.debug.gamemode").setDefault(InputDevice.keyboard, Keyboard.KEY_N));
    @NotNull
    public static final KeyBinding KEY_DUMP_TEXTURES = register(new KeyBinding("key.debug.dumptextures").setDefault(InputDevice.keyboard, Keyboard.KEY_D));
    @NotNull
    public static final KeyBinding KEY_FULLBRIGHT = register(new KeyBinding("key.debug.fullbright").setDefault(InputDevice.keyboard, Keyboard.KEY_F));
    @NotNull
    public static final KeyBinding KEY_LIGHTMAPS = register(new KeyBinding("key.debug.lightmap").setDefault(InputDevice.keyboard, Keyboard.KEY_L));
    @NotNull
    public static final KeyBinding KEY_COLLISION_BOXES = register(new KeyBinding("key.debug.collision").setDefault(InputDevice.keyboard, Keyboard.KEY_B));
    @NotNull
    public static final KeyBinding KEY_CHUNK_BORDERS = register(new KeyBinding("key.debug.chunkborders").setDefault(InputDevice.keyboard, Keyboard.KEY_G));
    @NotNull
    public static final KeyBinding KEY_CLEAR_CHAT = register(new KeyBinding("key.debug.clearchat").setDefault(InputDevice.keyboard, Keyboard.KEY_C));
    @NotNull
    public static final KeyBinding KEY_PAUSE_LOST_FOCUS = register(new KeyBinding("key.debug.pauseFocus").setDefault(InputDevice.keyboard, Keyboard.KEY_P));
    @NotNull
    public static final KeyBinding KEY_TOGGLE_ITEM_INFO = register(new KeyBinding("key.debug.iteminfo").setDefault(InputDevice.keyboard, Keyboard.KEY_H));
    @NotNull
    public static final KeyBinding KEY_RELOAD_CHUNKS = register(new KeyBinding("key.debug.reloadchunks").setDefault(InputDevice.keyboard, Keyboard.KEY_A));
    @NotNull
    public static final KeyBinding KEY_SMOOTH_LIGHTING = register(new KeyBinding("key.debug.smoothlighting").setDefault(InputDevice.keyboard, Keyboard.KEY_S));
    @NotNull
    public static final KeyBinding KEY_SHOW_SHORTCUTS = register(new KeyBinding("key.debug.shortcuts").setDefault(InputDevice.keyboard, Keyboard.KEY_Q));
    @NotNull
    public static final KeyBinding KEY_TOGGLE_TEXTURE_ATLAS = register(new KeyBinding("key.debug.textureAtlas"));
    @NotNull
    public static final KeyBinding KEY_SHIFT_TEXTURE_ATLAS_LAYER = register(new KeyBinding("key.debug.textureAtlasLayer"));
    @NotNull
    public static final KeyBinding KEY_LOAD_CHUNKS_QUICKLY = register(new KeyBinding("key.debug.loadChunksQuickly"));

    static {
        // Runs after every field initializer above, because static initializers execute in textual
        // order. KEY_SHOW_SHORTCUTS is added first, so the list's order is not declaration order.
        DEBUG_KEYS.add(KEY_SHOW_SHORTCUTS);
        DEBUG_KEYS.add(KEY_RELOAD);
        DEBUG_KEYS.add(KEY_SWITCH_GAMEMODE);
        DEBUG_KEYS.add(KEY_DUMP_TEXTURES);
        DEBUG_KEYS.add(KEY_FULLBRIGHT);
        DEBUG_KEYS.add(KEY_LIGHTMAPS);
        DEBUG_KEYS.add(KEY_COLLISION_BOXES);
        DEBUG_KEYS.add(KEY_CHUNK_BORDERS);
        DEBUG_KEYS.add(KEY_CLEAR_CHAT);
        DEBUG_KEYS.add(KEY_PAUSE_LOST_FOCUS);
        DEBUG_KEYS.add(KEY_TOGGLE_ITEM_INFO);
        DEBUG_KEYS.add(KEY_RELOAD_CHUNKS);
        DEBUG_KEYS.add(KEY_SMOOTH_LIGHTING);
    }

    /**
     * Adds the option to the lookup map and the ordered list, then returns the same instance so a
     * field can be built and registered in one expression. A duplicate id throws
     * IllegalArgumentException; during static initialization, that surfaces as
     * ExceptionInInitializerError. If savedValues already holds the id, the saved string is
     * applied at once, so options registered after loading get their stored value.
     */
    @NotNull
    public static <T extends Option<E>, E> T register(@NotNull T option) {
        // The check runs before any insertion, so a rejected option leaves both collections
        // untouched.
        if (registeredOptions.containsKey(option.id)) {
            throw new IllegalArgumentException("Option with name '" + option.id + "' is already registered!");
        }

        registeredOptions.put(option.id, option);
        allOptions.add(option);

        // For this class's own fields, savedValues is still empty here, because any call into
        // loadOptions first completes class initialization; their stored values arrive later
        // through loadOptions.
        if (savedValues.containsKey(option.id)) {
            option.fromOptionsString(savedValues.get(option.id));
        }

        return option;
    }

    /**
     * Same contract as the option overload, but for key bindings with their own id space. The
     * saved entry is looked up under "key_" plus the id, so an option and a binding sharing an id
     * still read different lines.
     */
    @NotNull
    public static KeyBinding register(@NotNull KeyBinding keyBinding) {
        if (registeredKeys.containsKey(keyBinding.getId())) {
            throw new IllegalArgumentException("Keybinding with name '" + keyBinding.getId() + "' is already registered!");
        }

        registeredKeys.put(keyBinding.getId(), keyBinding);
        allKeys.add(keyBinding);

        if (savedValues.containsKey("key_" + keyBinding.getId())) {
            keyBinding.fromOptionsString(savedValues.get("key_" + keyBinding.getId()));
        }

        return keyBinding;
    }

    /**
     * Null until init runs; loadOptions does no work while it is null, and saveOptions needs it
     * set to write anything.
     */
    private static File optionsFile;

    /**
     * Call this once the client directory is known and before reading settings that should come
     * from the file.
     */
    public static void init(@NotNull File mcDirectory) {
        optionsFile = new File(mcDirectory, "options.txt");
        // Snapshots the HUD layout as defined in code before loadOptions can replace it with the
        // saved hudLayout, so DEFAULT_LAYOUT keeps that arrangement.
        HudComponents.DEFAULT_LAYOUT = HudComponents.INSTANCE.toSettingsString();

        // Loading and then saving rewrites the file straight away, adding entries for options the
        // file lacks and putting its lines into sorted order.
        loadOptions();
        saveOptions();
    }

    /**
     * Works in two phases: the whole file is parsed into savedValues, then every entry in
     * savedValues is applied, including entries left over from earlier loads. A missing file or an
     * unset path does nothing.
     */
    public static void loadOptions() {
        if (optionsFile != null && optionsFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(optionsFile));
                reader.lines().forEach(line -> {
                    // Splits at the first colon only, so a value may itself contain colons:
                    // "a:b:c" gives key "a" and value "b:c". A line like ":x" is still stored,
                    // with an empty key.
                    int separatorIndex = line.indexOf(':');
                    // Skip lines that are not "key:value" pairs
                    if (separatorIndex < 0) {
                        return;
                    }
                    String key = line.substring(0, separatorIndex);
                    String value = line.substring(separatorIndex + 1);

                    // A key repeated in the file keeps its last value, since each put overwrites
                    // the previous one.
                    savedValues.put(key, value);
                });
                reader.close();
            } catch (Exception e) {
                // A read failure is logged, and the second phase still runs with whatever lines
                // were stored before the failure.
                LOGGER.error("Failed to load options", e);
            }

            try {
                // Routes each stored entry: first the HUD layout, then options by exact id, then
                // key bindings after "key_" is removed. Entries matching none of these are ignored
                // here but remain in savedValues.
                for (Map.Entry<String, String> entry : savedValues.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // hudLayout is matched before the option lookup, so an option registered with
                    // that id would never be loaded from the file.
                    if (key.equals("hudLayout")) {
                        HudComponents.INSTANCE.fromSettingsString(value);
                        continue;
                    }

                    Option<?> option = GameSettings.getOption(key);

                    if (option != null) {
                        option.fromOptionsString(value);
                    } else {
                        // replaceFirst takes a regular expression, but "key_" has no special
                        // characters, so it simply removes the first occurrence: "key_key.jump"
                        // becomes "key.jump".
                        KeyBinding keyBinding = GameSettings.getKeyBinding(key.replaceFirst("key_", ""));

                        if (keyBinding != null) {
                            keyBinding.fromOptionsString(value);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from one entry ends this loop, so entries later in the map's
                // iteration order are skipped; the error is logged instead of thrown.
                LOGGER.error("Failed to load options", e);
            }
        }
    }

    /**
     * Refreshes savedValues from the live objects, then writes every entry, so entries no
     * registered object claims are written back unchanged.
     */
    public static void saveOptions() {
        for (Option<?> option : allOptions) {
            savedValues.put(option.id, option.toOptionsString());
        }

        for (KeyBinding keyBind : allKeys) {
            savedValues.put("key_" + keyBind.getId(), keyBind.toOptionsString());
        }

        // The HUD layout is saved under the same key that loadOptions checks first.
        savedValues.put("hudLayout", HudComponents.INSTANCE.toSettingsString());

        try {
            // FileWriter replaces the file's contents. Any failure, including optionsFile still
            // being null before init, is caught and logged rather than thrown.
            PrintWriter printwriter = new PrintWriter(new FileWriter(optionsFile));
            List<String> keys = new ArrayList<>(savedValues.keySet());
            // Keys are sorted with String.compareTo, a case-sensitive code-unit order, so
            // "3Ditems" comes before "aurora" and all "key_" lines group together.
            keys.sort(String::compareTo);

            for (String key : keys) {
                printwriter.print(key);
                printwriter.print(":");
                // Each line is the key, a colon, then the value: the exact form loadOptions splits
                // at its first colon.
                printwriter.println(savedValues.get(key));
            }
            printwriter.close();
        } catch (Exception exception) {
            LOGGER.error("Failed to save options", exception);
        }
    }
}
