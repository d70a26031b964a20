/*
 * Gives a survival player a fresh label in slot 0 of a new world, then drives ScreenLabelEditor by
 * key presses. The tests check how the typed text becomes the item's custom name: section-sign
 * codes are dropped without permission, names stop at 16 characters, a PacketSetItemName is queued
 * only when the world is client side, and a forced on-screen keyboard edits the same label.
 */
package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.net.packet.PacketSetItemName;
import net.minecraft.core.player.gamemode.Gamemode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class LabelEditorTest {
	private Minecraft mc;
	private ItemStack label;

	@BeforeEach
	void setUp() {
		mc = TestGame.mc();
		TestGame.newWorld();
		// The client is shared by every test, so the mode is reset here because the colour test
		// switches to creative.
		mc.thePlayer.gamemode = Gamemode.SURVIVAL;
		label = new ItemStack(Items.LABEL);
		mc.thePlayer.inventory.mainInventory[0] = label;
	}

	private ScreenLabelEditor open() {
		// Slot 0 matches the inventory slot the label was put in and the slot the packet must
		// carry.
		ScreenLabelEditor editor = new ScreenLabelEditor(label, 0);
		mc.displayScreen(editor);
		return editor;
	}

	private static void type(net.minecraft.client.gui.Screen screen, String text) {
		// Each character is sent with key code 0, so only the typed char reaches the editor.
		for (char c : text.toCharArray()) screen.keyPressed(c, 0, 0, 0);
	}

	@Test
	void typedNameIsStoredAndSentFromAClientWorld() {
		mc.currentWorld.isClientSide = true;
		ScreenLabelEditor editor = open();
		type(editor, "Jar \u00a7cone");
		editor.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertEquals("Jar one", label.getCustomName());
		assertNull(mc.currentScreen);
		PacketSetItemName packet = (PacketSetItemName) mc.getSendQueue().sendQueue.get(mc.getSendQueue().sendQueue.size() - 1);
		assertEquals(0, packet.slot);
		assertEquals("Jar one", packet.name);
	}

	@Test
	void colourCodesStayWithPermissionAndNamesStopAtSixteen() {
		mc.thePlayer.gamemode = Gamemode.CREATIVE;
		// The queue size is taken first so the test can show that nothing is sent when the world
		// is not marked client side.
		int queued = mc.getSendQueue().sendQueue.size();
		ScreenLabelEditor editor = open();
		type(editor, "\u00a7aGreen");
		editor.keyPressed('\r', Keyboard.KEY_NUMPADENTER, 0, 0);
		assertEquals("\u00a7aGreen", label.getCustomName());
		assertEquals(queued, mc.getSendQueue().sendQueue.size());

		editor = open();
		assertEquals("\u00a7aGreen", editor.getText());
		editor.keyPressed((char) 8, Keyboard.KEY_BACK, 0, 0);
		type(editor, "abcdefghijklmnop");
		editor.keyPressed((char) 27, Keyboard.KEY_ESCAPE, 0, 0);
		assertEquals("\u00a7aGreeabcdefghij", label.getCustomName());
		assertEquals(16, label.getCustomName().length());
	}

	@Test
	void forcedOnScreenKeyboardEditsTheLabelAndSavesWhenClosed() {
		// The forced keyboard opens on top of the editor and keeps the editor as its parent.
		// Return hands control back to the editor, and the editor's next tick stores the name and
		// closes. The static setting is reset in finally so later tests see the normal editor.
		GameSettings.FORCE_ONSCREEN_KEYBOARD.value = true;
		try {
			ScreenLabelEditor editor = open();
			ScreenKeyboard keyboard = assertInstanceOf(ScreenKeyboard.class, mc.currentScreen);
			assertSame(editor, keyboard.parent);
			keyboard.typeChar(0, 'O');
			keyboard.typeChar(0, 'k');
			keyboard.tick();
			assertSame(keyboard, mc.currentScreen);
			keyboard.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
			assertSame(editor, mc.currentScreen);
			editor.tick();
			assertEquals("Ok", label.getCustomName());
			assertNull(mc.currentScreen);
		} finally {
			GameSettings.FORCE_ONSCREEN_KEYBOARD.value = false;
		}
		assertTrue(label.hasCustomName());
	}
}
