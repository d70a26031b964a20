/*
 * Maps a click's x across the row linearly onto the option's min to max range and rounds the
 * result to a whole frame limit.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionRange;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

/**
 * A slider over the frame limit's whole range.
 */
public class FramerateOptionComponent extends OptionComponent<Integer> {
	public FramerateOptionComponent(@NotNull OptionRange option) {
		super(option);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		OptionRange range = (OptionRange) option;
		float fraction = MathHelper.clamp((float) relativeMouseX / width, 0F, 1F);
		// With min 0 and max 240 on a 200 px row, a click at x 50 gives 0.25 and so sets 60.
		option.set(MathHelper.round(range.min + (range.max - range.min) * fraction));
	}

	/**
	 * Left empty because onMouseClick is overridden, so a click never reaches this.
	 */
	@Override
	protected void onClick() {
	}
}
