/*
 * Three texture animation settings, declared in the order CUSTOM, ON, OFF.
 */
package net.minecraft.client.option.enums;

public enum TextureAnimation {
	CUSTOM, ON, OFF
}
