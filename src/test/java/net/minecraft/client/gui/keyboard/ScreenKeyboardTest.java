/*
 * Opens a ScreenKeyboard over a stub parent that counts its ticks, with callbacks that record text
 * when the keyboard closes, after each typed char and after each deletion. The tests drive it by
 * mouse clicks at layout coordinates, by key presses and by a controller. The layout is centred
 * across the screen and sits 5 pixels above the bottom edge. close() clears the controller and
 * current screen so each test starts from the same shared client state.
 */
package net.minecraft.client.gui.keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.keyboard.keys.KeyShift;
import net.minecraft.client.input.controller.ControllerInput;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreenKeyboardTest {
	private Minecraft mc;
	private ScreenKeyboard keyboard;
	/**
	 * entered gets the final text each time the keyboard closes, typed gets the whole text after
	 * each char, and deleted gets the text left after a deletion.
	 */
	private final List<String> entered = new ArrayList<>(), typed = new ArrayList<>(), deleted = new ArrayList<>();
	private int parentTicks;
	private final Screen parent = new Screen() {
		@Override
		public void tick() {
			parentTicks++;
		}
	};

	@BeforeEach
	void open() {
		mc = TestGame.mc();
		// Repeat events start off so the closing test can see the keyboard hand back the repeat
		// state it found.
		Keyboard.enableRepeatEvents(false);
		keyboard = new ScreenKeyboard(parent, null, entered::add, (c, k, text) -> typed.add(text), deleted::add);
		mc.displayScreen(keyboard);
	}

	@AfterEach
	void close() {
		mc.controllerInput = null;
		mc.currentScreen = null;
	}

	private int left() {
		// Left edge of the layout: half of the screen width left over beside it.
		return (keyboard.width - KeyboardLayout.defaultLayout.getWidth()) / 2;
	}

	private int top() {
		return keyboard.height - KeyboardLayout.defaultLayout.getHeight() - 5;
	}

	/**
	 * Clicks the key whose top left corner is at (x, y) of the layout.
	 */
	private void click(int x, int y) {
		// The 2 pixel offset lands inside the key, and a press plus a release at the same point
		// counts as one click.
		keyboard.mouseClicked(left() + x + 2, top() + y + 2, 0);
		keyboard.mouseReleased(left() + x + 2, top() + y + 2, 0);
	}

	private void shift() {
		click(0, 44);
	}

	@Test
	void clicksTypeShiftOnceAndDigitsFromTheOtherGroup() {
		// Worked trace: shift applies to one key only, so (115,22) gives "H" and (154,0) gives
		// "i". (44,66) adds a space, (0,66) moves to group 1, and in that group (22,0) types "2".
		// The key at (187,44) then deletes one char, leaving "Hi ".
		shift();
		click(5 + 5 * 22, 22);
		click(7 * 22, 0);
		click(44, 66);
		click(0, 66);
		assertEquals(1, keyboard.getGroup());
		click(22, 0);
		assertEquals("Hi 2", keyboard.getText());
		assertEquals(List.of("H", "Hi", "Hi ", "Hi 2"), typed);
		click(187, 44);
		assertEquals("Hi ", keyboard.getText());
		assertEquals(List.of("Hi "), deleted);
		// A keyboard tick also ticks its parent screen.
		keyboard.tick();
		assertEquals(1, parentTicks);
	}

	@Test
	void shiftLocksOnASecondPressAndGroupsWrap() {
		// Two shift presses lock shift, so both "Q" and "W" come out upper case. A third press
		// releases it, so the next letter is "q".
		shift();
		shift();
		assertTrue(keyboard.isModifierLocked(KeyShift.ID));
		click(0, 0);
		click(22, 0);
		assertEquals("QW", keyboard.getText());
		shift();
		assertFalse(keyboard.isModifierActive(KeyShift.ID));
		click(0, 0);
		assertEquals("QWq", keyboard.getText());
		// Groups wrap as if there are two: two presses from 0 return to 0, a shift of -1 gives 1,
		// and setGroup(5) gives 1.
		click(0, 66);
		click(0, 66);
		assertEquals(0, keyboard.getGroup());
		assertEquals(1, keyboard.getShiftedGroup(-1));
		keyboard.setGroup(5);
		assertEquals(1, keyboard.getGroup());
	}

	@Test
	void everyWayOfClosingHandsBackTheText() {
		Keyboard.enableRepeatEvents(true);
		// Only the entered callback is given here; null typed and deleted callbacks must still
		// allow typing.
		ScreenKeyboard second = new ScreenKeyboard(parent, null, entered::add, null, null);
		mc.displayScreen(second);
		entered.clear();
		second.typeChar(0, 'a');
		second.keyPressed((char) 27, Keyboard.KEY_ESCAPE, 0, 0);
		assertEquals(List.of("a"), entered);
		// Each keyboard restores the repeat-events state that held when it was created and first
		// shown. This one was made while repeats were on, and the field keyboard was made while
		// they were off.
		assertTrue(Keyboard.areRepeatEventsEnabled());
		assertSame(parent, mc.currentScreen);

		mc.displayScreen(keyboard);
		keyboard.typeChar(0, 'b');
		// A click at (0,0), outside the layout, closes the keyboard and hands back "b".
		keyboard.mouseClicked(0, 0, 0);
		assertEquals(List.of("a", "b"), entered);
		assertFalse(Keyboard.areRepeatEventsEnabled());
		assertSame(parent, mc.currentScreen);

		mc.displayScreen(keyboard);
		// The layout key at (176,66) and the Return key each report the text again, so "b" is
		// added twice more.
		click(176, 66);
		keyboard.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertEquals(List.of("a", "b", "b", "b"), entered);
		// With no parent and no callbacks, Return still closes the keyboard and leaves no screen
		// open.
		ScreenKeyboard orphan = new ScreenKeyboard(null, null, null, null, null);
		mc.displayScreen(orphan);
		orphan.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertNull(mc.currentScreen);
	}

	/**
	 * The button is held for one input call only, so each call counts as a single press.
	 */
	private void press(ControllerInput controller, ControllerInput.Button button) {
		button.pressed = true;
		keyboard.guiSpecificControllerInput(controller);
		button.pressed = false;
	}

	@Test
	void controllerMovesBetweenKeysWrappingAndClicksWithA() {
		ControllerInput controller = new ControllerInput();
		mc.controllerInput = controller;
		// The cursor starts 10 pixels into the first key. Left wraps to the tenth column at 9 *
		// 22, and right wraps back. Down moves to the second row, which starts 5 pixels further
		// right, and up returns to the first column.
		controller.cursorX = left() + 10;
		controller.cursorY = top() + 10;
		press(controller, controller.digitalPad.left);
		assertEquals(left() + 9 * 22 + 10, controller.cursorX);
		press(controller, controller.digitalPad.right);
		assertEquals(left() + 10, controller.cursorX);
		press(controller, controller.digitalPad.down);
		assertEquals(top() + 22 + 10, controller.cursorY);
		assertEquals(left() + 5 + 10, controller.cursorX);
		press(controller, controller.digitalPad.up);
		assertEquals(top() + 10, controller.cursorY);
		assertEquals(left() + 10, controller.cursorX);
		controller.buttonA.pressed = true;
		keyboard.guiSpecificControllerInput(controller);
		assertEquals("q", keyboard.getText());

		controller.buttonA.pressed = false;
		// B and Start together play both the back and click sounds, then return to the parent and
		// release the cursor lock.
		controller.buttonB.pressed = controller.buttonStart.pressed = true;
		keyboard.playControllerButtonSound(controller);
		assertTrue(mc.sndManager.played.containsAll(List.of("ui.ui_back", "ui.ui_click")));
		keyboard.guiSpecificControllerInput(controller);
		assertSame(parent, mc.currentScreen);
		assertFalse(controller.lockCursor);
	}
}
