// Stand-in for the engine's tooltip styles, by key.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

public class TooltipElement {
	public static class Style {
		public final String translationKey;

		public Style(String translationKey) {
			this.translationKey = translationKey;
		}
	}

	public static final Map<String, Style> styleMap = new LinkedHashMap<>();

	static {
		styleMap.put("default", new Style("options.tooltipStyle.default"));
		styleMap.put("retro", new Style("options.tooltipStyle.retro"));
		styleMap.put("dark", new Style("options.tooltipStyle.dark"));
	}
}
