// Stand-in for the engine's controller button glyphs.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ControllerGlyphElement {
	public ControllerGlyphElement(Minecraft mc) {
	}
}
