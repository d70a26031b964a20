/*
 * The lightmap styles, each with a translation key, so COLORED gives
 * "options.lightmapStyle.colored".
 */
package net.minecraft.client.option.enums;

import org.jetbrains.annotations.NotNull;

public enum LightmapStyle {
	GRAY, COLORED;

	@NotNull
	public String getTranslationKey() {
		return "options.lightmapStyle." + name().toLowerCase();
	}
}
