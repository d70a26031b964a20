/*
 * Opens ScreenOptions over a new world for each test and clicks its tabs and components by screen
 * position. Tabs run down the left side from TOP in steps of TAB_HEIGHT, and components sit to the
 * right of TAB_WIDTH. yOf finds a row's y through the page and its categories, and click presses 5
 * pixels below that y. GameSettings values are static and saved to options.txt, so tests that
 * change them set them back.
 */
package net.minecraft.client.gui.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.OptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.gui.options.components.SearchFieldComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.enums.PlacementMode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

class OptionsScreenTest {
	private Minecraft mc;
	private ScreenOptions screen;

	@BeforeEach
	void open() {
		mc = TestGame.mc();
		TestGame.newWorld();
		screen = new ScreenOptions(null);
		mc.displayScreen(screen);
	}

	@AfterEach
	void close() {
		mc.displayScreen(null);
	}

	private void showPage(OptionsPage page) {
		int index = screen.getPages().indexOf(page);
		// Worked example: the page at index 2 is hit at y = TOP + 2 * TAB_HEIGHT + 5, with x = 10
		// inside the tab column.
		screen.mouseClicked(10, ScreenOptions.TOP + index * ScreenOptions.TAB_HEIGHT + 5, 0);
		assertSame(page, screen.selectedPage);
	}

	/**
	 * The screen y of a component, found in the page or one of its categories.
	 */
	private int yOf(Object wanted) {
		// A match is the component itself, or a category child found by identity, by its option or
		// by its key binding, so callers can pass a GameSettings entry directly. A child's y is
		// its category's y plus the child's offset. Rows scrolled off screen are still found.
		for (OptionsComponent c : screen.selectedPage.components) {
			if (c == wanted) return screen.getComponentY(c);
			if (c instanceof OptionsCategory category) {
				for (OptionsComponent child : category.components) {
					if (child == wanted || child instanceof OptionComponent<?> o && o.option == wanted
						|| child instanceof KeyBindingComponent k && k.keyBinding == wanted) {
						return screen.getComponentY(c) + category.getChildY(child);
					}
				}
			}
		}
		throw new AssertionError("not on the page: " + wanted);
	}

	private void click(Object wanted, int relativeX) {
		int y = yOf(wanted) + 5;
		screen.mouseClicked(ScreenOptions.TAB_WIDTH + relativeX, y, 0);
		screen.mouseReleased(ScreenOptions.TAB_WIDTH + relativeX, y, 0);
	}

	@Test
	void componentsEditTheirSettingsAndClosingSaves() throws Exception {
		assertEquals(10, screen.getPages().size());
		showPage(OptionsPages.GENERAL);
		boolean bridge = GameSettings.EASY_BRIDGE.value;
		click(GameSettings.EASY_BRIDGE, 10);
		assertEquals(!bridge, GameSettings.EASY_BRIDGE.value);
		// A click half way across the row, measured as the width less the tab column and 10
		// pixels, sets FOV to 0.5 within 0.01.
		click(GameSettings.FOV, (screen.width - ScreenOptions.TAB_WIDTH - 10) / 2);
		assertEquals(0.5F, GameSettings.FOV.value, 0.01F);
		click(GameSettings.PLACEMENT_MODE, 10);
		assertSame(PlacementMode.ADVANCED, GameSettings.PLACEMENT_MODE.value);
		// The difficulty is copied to the current world as well as the setting.
		click(GameSettings.DIFFICULTY, 10);
		assertSame(Difficulty.HARD, GameSettings.DIFFICULTY.value);
		assertSame(Difficulty.HARD, mc.currentWorld.difficulty);

		showPage(OptionsPages.CONTROLS);
		click(GameSettings.KEY_JUMP, 10);
		// After the binding row is clicked, the next key press (code 36) becomes the jump binding
		// and the options screen stays open.
		screen.keyPressed('j', 36, 0, 0);
		assertEquals(36, GameSettings.KEY_JUMP.code);
		assertSame(screen, mc.currentScreen);

		showPage(OptionsPages.VIDEO);
		// A click at the row's left end gives the minimum of -0.5, and one at the screen's right
		// edge gives the maximum FPS limit of 301.
		click(GameSettings.CLOUD_HEIGHT, 0);
		assertEquals(-0.5F, GameSettings.CLOUD_HEIGHT.value);
		click(GameSettings.CUSTOM_FPS_LIMIT, screen.width);
		assertEquals(301, GameSettings.CUSTOM_FPS_LIMIT.value);

		// Escape closes the screen and writes options.txt, which must hold the new jump binding,
		// bridge flag and difficulty.
		screen.keyPressed((char) 27, Keyboard.KEY_ESCAPE, 0, 0);
		assertEquals(null, mc.currentScreen);
		String saved = Files.readString(new File(TestGame.gameDir, "options.txt").toPath());
		assertTrue(saved.contains("key_key.jump:keyboard:36"));
		assertTrue(saved.contains("easyBridge:" + !bridge));
		assertTrue(saved.contains("difficulty:HARD"));

		// Values are restored and saved again so later tests and runs start from the defaults.
		GameSettings.EASY_BRIDGE.value = bridge;
		GameSettings.FOV.value = GameSettings.FOV.defaultValue;
		GameSettings.PLACEMENT_MODE.value = PlacementMode.DEFAULT;
		GameSettings.DIFFICULTY.value = Difficulty.NORMAL;
		GameSettings.CLOUD_HEIGHT.value = 0F;
		GameSettings.CUSTOM_FPS_LIMIT.value = 165;
		GameSettings.KEY_JUMP.setBinding(InputDevice.keyboard, Keyboard.KEY_SPACE);
		GameSettings.saveOptions();
	}

	@Test
	void theWheelBringsRowsBelowTheScreenUpAndAnotherPageStartsAtItsTop() {
		showPage(OptionsPages.CONTROLS);
		int below = yOf(GameSettings.KEY_JUMP);
		assertTrue(below >= screen.height);
		// A wheel amount of -6 times the row's distance below TOP scrolls that row exactly up to
		// TOP, and it can then be rebound at its new position.
		Mouse.addWheel(-(below - ScreenOptions.TOP) * 6);
		screen.handleScroll(ScreenOptions.TAB_WIDTH + 10, 100, 0);
		assertEquals(ScreenOptions.TOP, yOf(GameSettings.KEY_JUMP));
		click(GameSettings.KEY_JUMP, 10);
		screen.keyPressed('j', 36, 0, 0);
		assertEquals(36, GameSettings.KEY_JUMP.code);
		GameSettings.KEY_JUMP.setBinding(InputDevice.keyboard, Keyboard.KEY_SPACE);

		// An oversized wheel amount is clamped, so the last component's bottom lines up with the
		// screen bottom. Switching pages resets the scroll, which puts the jump row back at its
		// first y.
		Mouse.addWheel(-100000);
		screen.handleScroll(ScreenOptions.TAB_WIDTH + 10, 100, 0);
		OptionsComponent last = screen.selectedPage.components.get(screen.selectedPage.components.size() - 1);
		assertEquals(screen.height, screen.getComponentY(last) + last.getHeight());
		showPage(OptionsPages.GENERAL);
		showPage(OptionsPages.CONTROLS);
		assertEquals(below, yOf(GameSettings.KEY_JUMP));
	}

	@Test
	void applyOnReleaseStepsOnlyWhenTheMouseIsLetGo() {
		showPage(OptionsPages.VIDEO);
		int y = yOf(GameSettings.MIPMAP_LEVELS) + 5;
		// Mipmap levels change only when the mouse is released. A second release without a press
		// does not step the value again.
		screen.mouseClicked(ScreenOptions.TAB_WIDTH + 10, y, 0);
		assertEquals(0, GameSettings.MIPMAP_LEVELS.value);
		screen.mouseReleased(ScreenOptions.TAB_WIDTH + 10, y, 0);
		assertEquals(1, GameSettings.MIPMAP_LEVELS.value);
		screen.mouseReleased(ScreenOptions.TAB_WIDTH + 10, y, 0);
		assertEquals(1, GameSettings.MIPMAP_LEVELS.value);
		// Render distance steps from 12 to 13 and queues a reload. Closing the screen then
		// rebuilds the world renderer exactly once.
		click(GameSettings.RENDER_DISTANCE, 10);
		assertEquals(13, GameSettings.RENDER_DISTANCE.value);
		assertTrue(ScreenOptions.queueReload);
		int rebuilds = mc.renderGlobal.allChangedCount;
		mc.displayScreen(null);
		assertEquals(rebuilds + 1, mc.renderGlobal.allChangedCount);
		GameSettings.MIPMAP_LEVELS.value = 0;
		GameSettings.RENDER_DISTANCE.value = 12;
	}

	@Test
	void toggleablesWrapAndKeyBindingsKeepTheirKeyOnEscape() {
		showPage(OptionsPages.GENERAL);
		// Three clicks bring the tooltip style back to "default" and two do the same for the font,
		// so both toggles wrap past their last value.
		for (int i = 0; i < 3; i++) click(GameSettings.TOOLTIP_STYLE, 10);
		assertEquals("default", GameSettings.TOOLTIP_STYLE.value);
		for (int i = 0; i < 2; i++) click(GameSettings.FONT, 10);
		assertEquals("default", GameSettings.FONT.value.getKey());
		showPage(OptionsPages.CONTROLS);
		click(GameSettings.KEY_FORWARD, 10);
		// Escape while a binding is listening cancels it, keeping W, and does not close the
		// screen.
		screen.keyPressed((char) 27, Keyboard.KEY_ESCAPE, 0, 0);
		assertEquals(Keyboard.KEY_W, GameSettings.KEY_FORWARD.code);
		assertSame(screen, mc.currentScreen);
	}

	@Test
	void searchLanguageAndPackListsDoWhatTheySay() {
		showPage(OptionsPages.SEARCH);
		// The search field is the page's first component and gets typed keys. Every result has an
		// id containing "cloud" in any case.
		SearchFieldComponent search = (SearchFieldComponent) OptionsPages.SEARCH.components.get(0);
		for (char c : "cloud".toCharArray()) screen.keyPressed(c, 0, 0, 0);
		assertTrue(search.results.stream().map(o -> o.id).toList().containsAll(java.util.List.of("cloudHeight", "clouds", "cloudQuality")));
		assertTrue(search.results.stream().allMatch(o -> o.id.toLowerCase().contains("cloud")));

		showPage(OptionsPages.LANGUAGE);
		OptionsCategory languages = (OptionsCategory) OptionsPages.LANGUAGE.components.get(1);
		int y = screen.getComponentY(languages) + OptionsCategory.HEADER_HEIGHT;
		// A click 25 pixels below the language list header picks "de_DE". The language is reset
		// afterwards.
		screen.mouseClicked(ScreenOptions.TAB_WIDTH + 10, y + 25, 0);
		assertEquals("de_DE", GameSettings.LANGUAGE.value);
		GameSettings.LANGUAGE.value = "en_US";

		showPage(OptionsPages.ASSET_PACKS);
		// A click on the first available row moves that pack to the front of the selected list. A
		// click on the first selected row moves it back to the front of the available list.
		TexturePack available = mc.texturePackList.availablePacks.get(0);
		OptionsCategory availableList = (OptionsCategory) OptionsPages.ASSET_PACKS.components.get(4);
		screen.mouseClicked(ScreenOptions.TAB_WIDTH + 10, screen.getComponentY(availableList) + OptionsCategory.HEADER_HEIGHT + 5, 0);
		assertSame(available, mc.texturePackList.selectedPacks.get(0));
		OptionsCategory selectedList = (OptionsCategory) OptionsPages.ASSET_PACKS.components.get(3);
		screen.mouseClicked(ScreenOptions.TAB_WIDTH + 10, screen.getComponentY(selectedList) + OptionsCategory.HEADER_HEIGHT + 5, 0);
		assertSame(available, mc.texturePackList.availablePacks.get(0));
	}
}
