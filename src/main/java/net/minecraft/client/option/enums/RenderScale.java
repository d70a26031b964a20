package net.minecraft.client.option.enums;

/**
 * The world's render resolution as a fraction of the window's, and whether it is scaled up smoothly.
 */
public enum RenderScale {
	SCALE_25(0.25, false),
	SCALE_50(0.5, false),
	SCALE_75(0.75, true),
	SCALE_100(1.0, false),
	SCALE_150(1.5, true),
	SCALE_200(2.0, true);

	public final double scale;
	public final boolean useLinearFiltering;

	RenderScale(double scale, boolean useLinearFiltering) {
		this.scale = scale;
		this.useLinearFiltering = useLinearFiltering;
	}
}
