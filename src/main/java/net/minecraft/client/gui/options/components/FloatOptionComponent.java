package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionFloat;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

/**
 * A slider: a click sets the value where it lands between the minimum (left edge) and the maximum (right edge).
 */
public class FloatOptionComponent extends OptionComponent<Float> {
	private final float min, max;

	public FloatOptionComponent(@NotNull OptionFloat option) {
		this(option, 0F, 1F);
	}

	public FloatOptionComponent(@NotNull OptionFloat option, float min, float max) {
		super(option);
		this.min = min;
		this.max = max;
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		float fraction = MathHelper.clamp((float) relativeMouseX / width, 0F, 1F);
		option.set(min + (max - min) * fraction);
	}

	@Override
	protected void onClick() {
	}
}
