package net.minecraft.client.gui.server;

import net.minecraft.client.gui.paged.PageComponent;
import net.minecraft.client.gui.text.ITextField;
import net.minecraft.client.gui.text.TextFieldEditor;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

/**
 * An address field (the upper 20 px) over a connect button: Enter or the button asks the screen to join the
 * typed address on its next frame.
 */
public class SeverDirectConnectComponent implements PageComponent, ITextField {
	@NotNull
	private final ScreenSelectServer screen;
	@NotNull
	private String address = "";
	@NotNull
	public final TextFieldEditor editor = new TextFieldEditor(this);

	public SeverDirectConnectComponent(@NotNull ScreenSelectServer screen) {
		this.screen = screen;
	}

	@Override
	public int getHeight() {
		return 40;
	}

	@Override
	public void onClick(int relativeX, int relativeY, int buttonNum) {
		if (relativeY >= 20) connect();
	}

	@Override
	public void keyTyped(char character, int key) {
		if (key == Keyboard.KEY_RETURN) connect();
		else editor.handleInput(key, character);
	}

	private void connect() {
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
		return 128;
	}
}
