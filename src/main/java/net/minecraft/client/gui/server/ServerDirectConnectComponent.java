/*
 * Lets the player type a server address and hand it to the server selection screen. The component
 * is its own text field: the shared editor reads and writes address through getText and setText
 * and keeps the cursor. Render draws the field, the cursor mark and the button at the position the
 * page passes in. Keys other than Enter go to the editor.
 */
package net.minecraft.client.gui.server;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.paged.PageComponent;
import net.minecraft.client.gui.text.ITextField;
import net.minecraft.client.gui.text.TextFieldEditor;
import net.minecraft.client.render.font.Font;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

/**
 * An address field (the upper 20 px) over a connect button: Enter or the button asks the screen to join the
 * typed address on its next frame.
 */
public class ServerDirectConnectComponent implements PageComponent, ITextField {
	@NotNull
	private final ScreenSelectServer screen;
	@NotNull
	private String address = "";
	@NotNull
	public final TextFieldEditor editor = new TextFieldEditor(this);
	@NotNull
	private final ButtonElement connectButton = new ButtonElement(0, 0, 0, 0, 20, I18n.getInstance().translateKey("gui.select_server.button.join_server"));

	public ServerDirectConnectComponent(@NotNull ScreenSelectServer screen) {
		this.screen = screen;
	}

	@Override
	public int getHeight() {
		// An 18 px field, a 2 px gap, then the 20 px button, which is placed at y + 20.
		return 40;
	}

	@Override
	public void render(int x, int y, int width, int mouseX, int mouseY) {
		Font font = screen.mc.font;
		screen.drawRect(x, y, x + width, y + 18, 0xFF000000);
		screen.drawStringShadow(font, address, x + 4, y + 5, 0xE0E0E0);
		// The cursor mark's x is the width of the text before the cursor; with cursor 2 in "abcd",
		// "ab" is measured.
		screen.drawStringShadow(font, "_", x + 4 + (int) font.stringWidthDouble(address.substring(0, editor.getCursor())), y + 6, 0xE0E0E0);
		connectButton.xPosition = x;
		connectButton.yPosition = y + 20;
		connectButton.width = width;
		connectButton.render(mouseX, mouseY);
	}

	@Override
	public void onClick(int relativeX, int relativeY, int buttonNum) {
		// Only the button's area joins; a click on the field does nothing.
		if (relativeY >= 20) connect();
	}

	@Override
	public void keyTyped(char character, int key) {
		if (key == Keyboard.KEY_RETURN) connect();
		else editor.handleInput(key, character);
	}

	private void connect() {
		// A blank address is ignored, so Enter on an empty field leaves addressToJoin as it was.
		if (!address.isBlank()) screen.addressToJoin = ServerEntry.parseAddress(address);
	}

	@Override
	public void setText(String text) {
		address = text;
	}

	@Override
	public String getText() {
		return address;
	}

	@Override
	public int maxLength() {
		// The editor checks this limit only when inserting a character; setText is not limited.
		return 128;
	}
}
