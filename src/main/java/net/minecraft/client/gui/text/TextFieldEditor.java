package net.minecraft.client.gui.text;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

/**
 * Edits the text of a field at a cursor: printable characters are inserted up to the field's length limit,
 * backspace and delete remove, the arrow, home and end keys move the cursor.
 */
public class TextFieldEditor {
	@NotNull
	private final ITextField field;
	private int cursor;

	public TextFieldEditor(@NotNull ITextField field) {
		this.field = field;
		this.cursor = getText().length();
	}

	@NotNull
	public String getText() {
		String text = field.getText();
		return text == null ? "" : text;
	}

	public int getCursor() {
		return Math.min(cursor, getText().length());
	}

	/**
	 * Returns whether the key was taken.
	 */
	public boolean handleInput(int key, char character) {
		String text = getText();
		int at = getCursor();
		switch (key) {
			case Keyboard.KEY_BACK -> {
				return deleteCharsBeforeCursor(1);
			}
			case Keyboard.KEY_DELETE -> {
				if (at >= text.length()) return false;
				field.setText(text.substring(0, at) + text.substring(at + 1));
				return true;
			}
			case Keyboard.KEY_LEFT -> cursor = Math.max(0, at - 1);
			case Keyboard.KEY_RIGHT -> cursor = Math.min(text.length(), at + 1);
			case Keyboard.KEY_HOME -> cursor = 0;
			case Keyboard.KEY_END -> cursor = text.length();
			default -> {
				if (character < ' ' || character == 127 || text.length() >= field.maxLength()) return false;
				field.setText(text.substring(0, at) + character + text.substring(at));
				cursor = at + 1;
			}
		}
		return true;
	}

	public boolean deleteCharsBeforeCursor(int count) {
		String text = getText();
		int at = getCursor();
		int from = Math.max(0, at - count);
		if (from == at) return false;
		field.setText(text.substring(0, from) + text.substring(at));
		cursor = from;
		return true;
	}
}
