// Stand-in for the engine's popup: a centred box of labels, text fields, a switch and a button row, 20 px per
// element. It edits its fields, toggles its switch, and closes on Esc, Enter, a click outside or a button, each
// with its code, calling its listener with the code and the results.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;

public class PopupScreen extends Screen {
	static final class Element {
		final String kind;
		final String id;
		final String[] labels;
		final int[] codes;

		Element(String kind, String id, String[] labels, int[] codes) {
			this.kind = kind;
			this.id = id;
			this.labels = labels;
			this.codes = codes;
		}
	}

	public static final int ROW_HEIGHT = 20;

	@NotNull
	public final Screen parent;
	public final int boxWidth;
	private final List<Element> elements;
	private final PopupResults results;
	private final int escCode, enterCode, clickOutCode;
	@Nullable
	private final PopupBuilder.OnCloseListener listener;
	@Nullable
	private String focusedField;

	PopupScreen(PopupBuilder builder) {
		this.parent = builder.parent;
		this.boxWidth = builder.width;
		this.elements = new ArrayList<>(builder.elements);
		this.results = builder.results;
		this.escCode = builder.escCode;
		this.enterCode = builder.enterCode;
		this.clickOutCode = builder.clickOutCode;
		this.listener = builder.listener;
		elements.stream().filter(e -> e.kind.equals("field")).findFirst().ifPresent(e -> focusedField = e.id);
	}

	public int getLeft() {
		return (width - boxWidth) / 2;
	}

	public int getTop() {
		return (height - elements.size() * ROW_HEIGHT) / 2;
	}

	/**
	 * The screen y of the element with this id, or -1.
	 */
	public int getElementY(@NotNull String id) {
		for (int i = 0; i < elements.size(); i++) {
			if (id.equals(elements.get(i).id)) return getTop() + i * ROW_HEIGHT;
		}
		return -1;
	}

	public void close(int code) {
		mc.displayScreen(parent);
		if (listener != null) listener.onClose(code, results);
	}

	@Override
	public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
		if (eventKey == Keyboard.KEY_ESCAPE && escCode >= 0) {
			close(escCode);
		} else if (eventKey == Keyboard.KEY_RETURN && enterCode >= 0) {
			close(enterCode);
		} else if (focusedField != null) {
			String text = results.get(focusedField);
			if (eventKey == Keyboard.KEY_BACK) {
				if (!text.isEmpty()) results.put(focusedField, text.substring(0, text.length() - 1));
			} else if (eventCharacter >= ' ') {
				results.put(focusedField, text + eventCharacter);
			}
		}
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int buttonNum) {
		int row = Math.floorDiv(mouseY - getTop(), ROW_HEIGHT);
		if (mouseX < getLeft() || mouseX >= getLeft() + boxWidth || row < 0 || row >= elements.size()) {
			if (clickOutCode >= 0) close(clickOutCode);
			return;
		}
		Element element = elements.get(row);
		switch (element.kind) {
			case "field" -> focusedField = element.id;
			case "switch" -> results.put(element.id, !(Boolean) results.get(element.id));
			case "buttons" -> close(element.codes[(mouseX - getLeft()) * element.codes.length / boxWidth]);
			default -> {
			}
		}
	}
}
