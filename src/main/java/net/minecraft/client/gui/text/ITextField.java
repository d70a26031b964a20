package net.minecraft.client.gui.text;

/**
 * A text that a TextFieldEditor edits, with its length limit.
 */
public interface ITextField {
	void setText(String text);

	String getText();

	int maxLength();
}
