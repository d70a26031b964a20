/*
 * Finds each ShortcutComponent on the options pages by the end of its translation key, renders it
 * so its button's enabled flag is current, and clicks it. The tests cover folder shortcuts (read
 * back through FileOpener.opened), debug screens opened over the options, shortcuts that depend on
 * a world or player, stat wipes and unlocks, and tool actions such as dumps, music skip, command
 * reload, a soft crash and an external process.
 */
package net.minecraft.client.gui.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.nbt.tags.CompoundTag;

import java.io.File;
import java.util.List;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenControllerSetup;
import net.minecraft.client.gui.ScreenFontTest;
import net.minecraft.client.gui.ScreenHudEditor;
import net.minecraft.client.gui.ScreenSoundTest;
import net.minecraft.client.gui.ScreenTextureViewer;
import net.minecraft.client.gui.achievements.ScreenAchievements;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.gui.nbteditor.ScreenNBTEditor;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.gui.options.components.ShortcutComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.util.helper.FileOpener;
import net.minecraft.client.util.helper.JavaProcess;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.Global;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.useless.seedviewer.SeedViewerMain;

class ShortcutsTest {
	private Minecraft mc;
	private ScreenOptions screen;

	@BeforeEach
	void open() {
		mc = TestGame.mc();
		TestGame.newWorld();
		screen = new ScreenOptions(null);
		mc.displayScreen(screen);
	}

	private ShortcutComponent shortcut(String name) {
		for (OptionsPage page : screen.getPages()) {
			for (OptionsComponent c : page.components) {
				// A top-level component and a category's children are searched the same way.
				List<OptionsComponent> all = c instanceof OptionsCategory category ? category.components : List.of(c);
				for (OptionsComponent child : all) {
					if (child instanceof ShortcutComponent s && s.translationKey.endsWith(name)) return s;
				}
			}
		}
		throw new AssertionError(name);
	}

	private boolean enabled(ShortcutComponent shortcut) {
		// Rendering updates button.enabled, so it must come before the flag is read.
		shortcut.render(screen, 0, 0, 200, 0, 0);
		return shortcut.button.enabled;
	}

	private void press(ShortcutComponent shortcut) {
		// The options screen is shown again because the previous press may have opened another
		// screen. A disabled shortcut fails here instead of silently doing nothing.
		mc.displayScreen(screen);
		assertTrue(enabled(shortcut));
		shortcut.onMouseClick(0, 0, 0, 200, 10, 5);
	}

	private File last() {
		return FileOpener.opened.get(FileOpener.opened.size() - 1);
	}

	@Test
	void folderShortcutsOpenTheirFolders() {
		press(shortcut("open_worlds_folder"));
		assertEquals(new File(TestGame.gameDir, "saves"), last());
		press(shortcut("open_screenshots_folder"));
		assertEquals(new File(TestGame.gameDir, "screenshots"), last());
		// The screenshots folder exists as a directory after the shortcut is pressed.
		assertTrue(last().isDirectory());
		press(shortcut("asset_packs.button.open_folder"));
		assertEquals(new File(TestGame.gameDir, "texturepacks"), last());
		press(shortcut("language_packs.button.open_folder"));
		assertEquals(new File(TestGame.gameDir, "languages"), last());
		int refreshes = mc.texturePackList.refreshes;
		// Apply refreshes the pack list exactly once.
		press(shortcut("asset_packs.button.apply"));
		assertEquals(refreshes + 1, mc.texturePackList.refreshes);
	}

	@Test
	void screenShortcutsOpenOverTheOptions() {
		// Each debug screen opens with the options screen as its parent; the achievements screen
		// uses the client's stats counter.
		press(shortcut("edit_hud"));
		assertSame(screen, ((ScreenHudEditor) mc.currentScreen).parent);
		press(shortcut("controller_setup"));
		assertSame(screen, ((ScreenControllerSetup) mc.currentScreen).parent);
		press(shortcut("sound_test"));
		assertSame(screen, ((ScreenSoundTest) mc.currentScreen).parent);
		press(shortcut("texture_viewer"));
		assertSame(screen, ((ScreenTextureViewer) mc.currentScreen).parent);
		press(shortcut("font_tester"));
		assertSame(screen, ((ScreenFontTest) mc.currentScreen).parent);
		press(shortcut("achievements"));
		assertSame(mc.statsCounter, ((ScreenAchievements) mc.currentScreen).statsCounter);

		press(shortcut("nbt_tester"));
		CompoundTag tag = ((ScreenNBTEditor) mc.currentScreen).tag;
		// The NBT test tag holds these ten keys in this order, and its "string" entry is "ten".
		assertEquals(List.of("byte", "short", "int", "long", "float", "double", "byteArray", "string", "list", "compound"), List.copyOf(tag.getValue().keySet()));
		assertEquals("ten", tag.getString("string"));
	}

	@Test
	void modelViewerOnlyWithoutAWorld() {
		ShortcutComponent viewer = shortcut("model_viewer");
		// The model viewer is disabled while a world is loaded. Once it is used without a world,
		// the client holds WorldEmpty.INSTANCE and a single-player controller.
		assertFalse(enabled(viewer));
		mc.changeWorld(null, "Leaving");
		press(viewer);
		assertInstanceOf(ScreenModelViewer.class, mc.currentScreen);
		assertSame(WorldEmpty.INSTANCE, mc.currentWorld);
		assertInstanceOf(PlayerControllerSP.class, mc.playerController);
	}

	@Test
	void cheatsOnlyInALoadedWorldThatIsNotClientSide() {
		ShortcutComponent cheats = shortcut("button.cheat");
		// Cheats are disabled in a client-side world and with no world, and enabling them writes
		// to the level data.
		mc.currentWorld.isClientSide = true;
		assertFalse(enabled(cheats));
		mc.currentWorld.isClientSide = false;
		press(cheats);
		assertTrue(mc.currentWorld.getLevelData().getCheatsEnabled());
		mc.changeWorld(null, "Leaving");
		assertFalse(enabled(cheats));
	}

	@Test
	void statsAreWipedOnlyOnThePhraseAndUnlockedOnlyWithAPlayer() {
		Stat picked = Items.DIAMOND.getStat("stat_picked_up");
		Stat used = Items.DIAMOND.getStat("stat_used");
		// After both direct wipe calls, the picked-up count added in between is still 5; only the
		// wipe-stats shortcut sets it to 0.
		mc.statsCounter.wipe("please");
		mc.thePlayer.addStat(picked, 5);
		mc.statsCounter.wipe("I want to delete all the saved stats, please");
		assertEquals(5, mc.thePlayer.getStat(picked));
		// Unlock-all leaves the count of 5 as it is, raises the unused "used" stat to 1 and makes
		// every listed stat greater than zero.
		press(shortcut("unlockedall"));
		assertEquals(5, mc.thePlayer.getStat(picked));
		assertEquals(1, mc.thePlayer.getStat(used));
		assertTrue(StatList.getAllStats().stream().allMatch(s -> mc.thePlayer.getStat(s) > 0));
		press(shortcut("wipestats"));
		assertEquals(0, mc.thePlayer.getStat(picked));
		var player = mc.thePlayer;
		// Without a player, unlock-all is disabled. The player is put back in finally because the
		// client is shared.
		mc.thePlayer = null;
		try {
			assertFalse(enabled(shortcut("unlockedall")));
		} finally {
			mc.thePlayer = player;
		}
	}

	@Test
	void toolShortcutsRunTheirActions() throws Exception {
		// The dumper writes items.txt and blocks.txt under infodump, opens that folder and sets
		// Global.accessor to the client.
		press(shortcut("datadumper"));
		File dump = new File(TestGame.gameDir, "infodump");
		assertEquals(dump, last());
		assertTrue(java.nio.file.Files.readAllLines(new File(dump, "items.txt").toPath()).contains("16384 item.tool.shovel.iron"));
		assertTrue(new File(dump, "blocks.txt").isFile());
		assertSame(mc, Global.accessor);

		// Skipping while background music plays starts music and sets ticksBeforeMusic to 12000.
		SoundEngine.getSoundSystem().play("BgMusic");
		press(shortcut("music.skip"));
		assertTrue(mc.sndManager.played.contains("music"));
		assertEquals(12000, mc.sndManager.ticksBeforeMusic);

		World world = mc.currentWorld;
		press(shortcut("reload_commands"));
		assertEquals(1, world.getCommandManager().reloads);
		mc.changeWorld(null, "Leaving");
		// With no world, reloading commands must still run without throwing.
		press(shortcut("reload_commands"));

		// The soft crash shortcut throws its RuntimeException straight out of the click.
		RuntimeException crash = assertThrows(RuntimeException.class, () -> press(shortcut("crash.soft")));
		assertEquals("Test Soft Exception", crash.getMessage());
		press(shortcut("garbage_collect"));

		JavaProcess.lastMainClass = null;
		press(shortcut("biome_finder"));
		// The biome finder runs in a separate Java process, so this polls for up to 300 * 100 ms,
		// about 30 s, for its main class and exit code.
		for (int i = 0; i < 300 && JavaProcess.lastMainClass == null; i++) Thread.sleep(100);
		assertEquals(SeedViewerMain.class.getName(), JavaProcess.lastMainClass);
		assertEquals(0, JavaProcess.lastExitCode);
	}
}
