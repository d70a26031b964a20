// Stand-in for the engine's popup builder.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.NotNull;

public class PopupBuilder {
	public interface OnCloseListener {
		void onClose(int statusCode, PopupResults results);
	}

	final Screen parent;
	final int width;
	final List<PopupScreen.Element> elements = new ArrayList<>();
	final PopupResults results = new PopupResults();
	int escCode = -1, enterCode = -1, clickOutCode = -1;
	OnCloseListener listener;

	public PopupBuilder(@NotNull Screen parent, int width) {
		this.parent = parent;
		this.width = width;
	}

	public PopupBuilder withLabel(String translationKey) {
		elements.add(new PopupScreen.Element("label", null, new String[]{translationKey}, null));
		return this;
	}

	public PopupBuilder withTextField(String id, String initialText) {
		elements.add(new PopupScreen.Element("field", id, null, null));
		results.put(id, initialText);
		return this;
	}

	public PopupBuilder withSwitch(String id, boolean initial, String onKey, String offKey) {
		elements.add(new PopupScreen.Element("switch", id, new String[]{onKey, offKey}, null));
		results.put(id, initial);
		return this;
	}

	public PopupBuilder withButtonGroup(String id, String[] translationKeys, int[] codes) {
		elements.add(new PopupScreen.Element("buttons", id, translationKeys, codes));
		return this;
	}

	public PopupBuilder closeOnEsc(int code) {
		escCode = code;
		return this;
	}

	public PopupBuilder closeOnEnter(int code) {
		enterCode = code;
		return this;
	}

	public PopupBuilder closeOnClickOut(int code) {
		clickOutCode = code;
		return this;
	}

	public PopupBuilder withOnCloseListener(OnCloseListener listener) {
		this.listener = listener;
		return this;
	}

	public PopupScreen build() {
		return new PopupScreen(this);
	}
}
