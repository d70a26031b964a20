package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionToggleable;

import org.jetbrains.annotations.NotNull;

/**
 * Steps its setting to the next value on a click, or, with applyOnRelease, when the mouse is let go after a click.
 */
public class ToggleableOptionComponent<T> extends OptionComponent<T> {
	private boolean applyOnRelease = false;
	private boolean pressed = false;

	public ToggleableOptionComponent(@NotNull OptionToggleable<T> option) {
		super(option);
	}

	@NotNull
	public ToggleableOptionComponent<T> applyOnRelease() {
		applyOnRelease = true;
		return this;
	}

	@Override
	protected void onClick() {
		if (applyOnRelease) pressed = true;
		else ((OptionToggleable<T>) option).toggle();
	}

	@Override
	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		if (pressed) {
			pressed = false;
			((OptionToggleable<T>) option).toggle();
		}
	}
}
