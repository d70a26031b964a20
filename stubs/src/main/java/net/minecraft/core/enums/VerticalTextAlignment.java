// Stand-in for the engine enum VerticalTextAlignment.
package net.minecraft.core.enums;

public enum VerticalTextAlignment {
	TOP, CENTER, BOTTOM
}
