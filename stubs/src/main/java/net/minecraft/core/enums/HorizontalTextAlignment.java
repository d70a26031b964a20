// Stand-in for the engine enum HorizontalTextAlignment.
package net.minecraft.core.enums;

public enum HorizontalTextAlignment {
	LEFT, CENTER, RIGHT
}
