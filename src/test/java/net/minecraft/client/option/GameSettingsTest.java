/*
 * Exercises the static option registry in GameSettings: loading and rewriting an options file,
 * string round trips, display text, and the effects an option change has on the running client.
 * Options are static and shared by every test in the run, so each test puts back the values it
 * changes, and restore reloads from the shared game directory and closes any screen after each
 * test.
 */
package net.minecraft.client.option;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.hud.component.HudComponents;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.enums.RenderScale;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class GameSettingsTest {
	/**
	 * One client from TestGame is shared; the tests read and change its renderer, screen and
	 * player.
	 */
	private final Minecraft mc = TestGame.mc();

	@AfterEach
	void restore() {
		// Reloading from the common game directory stops a temporary file loaded by one test from
		// staying the active options file.
		GameSettings.init(TestGame.gameDir);
		mc.displayScreen(null);
	}

	@Test
	void optionsFileIsLoadedAppliedAndWrittenBackSorted() throws Exception {
		File dir = Files.createTempDirectory("options").toFile();
		File file = new File(dir, "options.txt");
		// The lines cover one with no colon, a duplicated fov whose later 0.5 must win, an id no
		// option owns, a key binding, the HUD layout and a render distance of 99.
		Files.write(file.toPath(), List.of("renderScale:SCALE_50", "no separator here", "fov:0.25", "futureOption:kept", "fov:0.5",
			"key_key.jump:keyboard:29", "hudLayout:custom", "renderDistance:99"));
		GameSettings.init(dir);
		try {
			assertEquals(0.5F, GameSettings.FOV.value);
			assertSame(RenderScale.SCALE_50, GameSettings.RENDER_SCALE.value);
			// The out-of-range 99 is clamped down to 32.
			assertEquals(32, GameSettings.RENDER_DISTANCE.value);
			assertEquals(29, GameSettings.KEY_JUMP.code);
			assertEquals("custom", HudComponents.INSTANCE.toSettingsString());
			List<String> written = Files.readAllLines(file.toPath());
			// Loading rewrites the file; the text before each first colon is a key, and the keys
			// must already be in sorted order.
			List<String> keys = written.stream().map(l -> l.substring(0, l.indexOf(':'))).toList();
			List<String> sorted = new ArrayList<>(keys);
			sorted.sort(String::compareTo);
			assertEquals(sorted, keys);
			// The unknown key survives the rewrite, while the line with no colon is dropped.
			assertTrue(written.contains("futureOption:kept"));
			assertTrue(written.contains("key_key.jump:keyboard:29"));
			assertTrue(written.contains("fov:0.5"));
			assertFalse(written.stream().anyMatch(l -> !l.contains(":")));

			OptionBoolean late = GameSettings.register(new OptionBoolean("lateOption", false));
			assertFalse(late.value);
			Files.write(file.toPath(), List.of("lateOption2:true"));
			GameSettings.loadOptions();
			// lateOption2 was read before any option had that id, and registering it afterwards
			// picks up the stored true.
			assertTrue(GameSettings.register(new OptionBoolean("lateOption2", false)).value);
			assertThrows(IllegalArgumentException.class, () -> GameSettings.register(new OptionBoolean("fov", false)));
			// Ids must be unique across options and key bindings alike; key.jump clashes with the
			// jump binding even though its file key is written with the key_ prefix.
			assertThrows(IllegalArgumentException.class, () -> GameSettings.register(new KeyBinding("key.jump")));
		} finally {
			// These options are static, so the values loaded from the temporary file are reset
			// here for the other tests.
			GameSettings.FOV.value = GameSettings.FOV.defaultValue;
			GameSettings.RENDER_SCALE.value = RenderScale.SCALE_100;
			GameSettings.RENDER_DISTANCE.value = 12;
			GameSettings.KEY_JUMP.setBinding(InputDevice.keyboard, Keyboard.KEY_SPACE);
			HudComponents.INSTANCE.fromSettingsString("default");
		}
	}

	@Test
	void eachOptionTypeRoundTripsItsString() {
		for (Option<?> option : GameSettings.getAllOptions()) {
			// Writing, reading back and writing again must give the same text; the option id
			// labels a failing assertion.
			String text = option.toOptionsString();
			option.fromOptionsString(text);
			assertEquals(text, option.toOptionsString(), option.id);
		}
		KeyBinding binding = new KeyBinding("test.key");
		binding.fromOptionsString("mouse:1");
		assertSame(InputDevice.mouse, binding.device);
		assertEquals("mouse:1", binding.toOptionsString());
		// "none" clears the binding's device.
		binding.fromOptionsString("none");
		assertNull(binding.device);
		// 10 is below the accepted range and is raised to 500; the cap is then set back to 4000 by
		// hand.
		GameSettings.PARTICLES_CAP.fromOptionsString("10");
		assertEquals(500, GameSettings.PARTICLES_CAP.value);
		GameSettings.PARTICLES_CAP.value = 4000;
	}

	/**
	 * finally puts the old value back even if the provider throws, so the shared option is left as
	 * it was.
	 */
	private static <T> String show(Option<T> option, T value) {
		T old = option.value;
		option.value = value;
		try {
			return option.getDisplayString();
		} finally {
			option.value = old;
		}
	}

	@Test
	void displayStringsFollowTheirProviders() {
		// Edge values give translation keys and others give formatted text: fov 0.5 shows 80
		// degrees, brightness 0.25 shows 50%, GUI scale 2 shows 2x, and an autosave value of 5/120
		// shows 5 seconds.
		assertEquals("options.fov.min", show(GameSettings.FOV, 0F));
		assertEquals("80\u00B0", show(GameSettings.FOV, 0.5F));
		assertEquals("options.brightness.default", show(GameSettings.BRIGHTNESS, 0.5F));
		assertEquals("50%", show(GameSettings.BRIGHTNESS, 0.25F));
		assertEquals("options.guiScale.auto", show(GameSettings.GUI_SCALE, 0));
		assertEquals("2x", show(GameSettings.GUI_SCALE, 2));
		assertEquals("options.bloom.high", show(GameSettings.BLOOM, 2));
		assertEquals("3", show(GameSettings.BLOOM, 3));
		assertEquals("options.autosaveTimer.off", show(GameSettings.AUTOSAVE_TIMER, 0.01F));
		assertEquals("5 seconds", show(GameSettings.AUTOSAVE_TIMER, 5F / 120F));
		assertEquals("options.on", show(GameSettings.FOG, true));

		OptionRange fps = GameSettings.CUSTOM_FPS_LIMIT;
		// Reading the display string also writes the clamped value back: 301 becomes 300, and 10
		// becomes 0, shown as unlimited.
		fps.value = 301;
		assertEquals("300", fps.getDisplayString());
		assertEquals(300, fps.value);
		fps.value = 10;
		assertEquals("options.customFpsLimit.unlimited", fps.getDisplayString());
		assertEquals(0, fps.value);
		// With vsync on the limit reads 60 although the stored value is 0.
		GameSettings.ENABLE_VSYNC.value = true;
		assertEquals("60", fps.getDisplayString());
		GameSettings.ENABLE_VSYNC.value = false;
		fps.value = 165;
	}

	@Test
	void changeCallbacksReachTheClient() {
		int rebuilds = mc.renderGlobal.allChangedCount;
		GameSettings.RENDER_DISTANCE.set(8);
		assertEquals(rebuilds + 1, mc.renderGlobal.allChangedCount);
		// While the options screen is open the rebuild is only queued; closing the screen runs it
		// once and clears the flag.
		mc.displayScreen(new ScreenOptions(null));
		GameSettings.RENDER_DISTANCE.set(12);
		assertTrue(ScreenOptions.queueReload);
		assertEquals(rebuilds + 1, mc.renderGlobal.allChangedCount);
		mc.displayScreen(null);
		assertFalse(ScreenOptions.queueReload);
		assertEquals(rebuilds + 2, mc.renderGlobal.allChangedCount);

		int max = net.minecraft.client.ScaledResolution.getMaxScale(mc.gameWindow.getWidthScreenCoords(), mc.gameWindow.getHeightScreenCoords());
		// GUI scale wraps: the largest scale for this window becomes 0 (auto), and -1 becomes max
		// - 1.
		GameSettings.GUI_SCALE.set(max);
		assertEquals(0, GameSettings.GUI_SCALE.value);
		GameSettings.GUI_SCALE.set(-1);
		assertEquals(max - 1, GameSettings.GUI_SCALE.value);
		GameSettings.GUI_SCALE.set(0);

		World world = TestGame.newWorld();
		GameSettings.DIFFICULTY.set(Difficulty.HARD);
		assertSame(Difficulty.HARD, world.difficulty);
		GameSettings.DIFFICULTY.set(Difficulty.NORMAL);

		// Player options are copied into the player's config map under the keys cape and
		// hurtSound.
		GameSettings.PLAYER_CAPE.set(false);
		assertEquals(false, mc.thePlayer.playerConfig.values.get("cape"));
		GameSettings.PLAYER_HURT_SOUND.set(Player.PlayerConfig.HurtSound.FEMININE);
		assertSame(Player.PlayerConfig.HurtSound.FEMININE, mc.thePlayer.playerConfig.values.get("hurtSound"));
		var player = mc.thePlayer;
		// With no player the option still changes, while the detached player's config keeps its
		// old false.
		mc.thePlayer = null;
		try {
			GameSettings.PLAYER_CAPE.set(true);
		} finally {
			mc.thePlayer = player;
		}
		assertEquals(false, player.playerConfig.values.get("cape"));
		assertTrue(GameSettings.PLAYER_CAPE.value);
		GameSettings.PLAYER_HURT_SOUND.set(Player.PlayerConfig.HurtSound.MASCULINE);

		// Turning the option off and on again must keep the same thread object in rpcThread.
		GameSettings.DISCORD_RICH_PRESENCE.set(true);
		Thread thread = mc.rpcThread;
		GameSettings.DISCORD_RICH_PRESENCE.set(false);
		GameSettings.DISCORD_RICH_PRESENCE.set(true);
		assertSame(thread, mc.rpcThread);
		GameSettings.DISCORD_RICH_PRESENCE.set(false);
	}

	@Test
	void keyBindingReadsItsDevice() {
		// isPressed reads live device state: forward follows key W, attack follows mouse button 0.
		Keyboard.setKeyDown(Keyboard.KEY_W, true);
		assertTrue(GameSettings.KEY_FORWARD.isPressed());
		Keyboard.setKeyDown(Keyboard.KEY_W, false);
		assertFalse(GameSettings.KEY_FORWARD.isPressed());
		org.lwjgl.input.Mouse.setButtonDown(0, true);
		assertTrue(GameSettings.KEY_ATTACK.isPressed());
		org.lwjgl.input.Mouse.setButtonDown(0, false);
	}
}
