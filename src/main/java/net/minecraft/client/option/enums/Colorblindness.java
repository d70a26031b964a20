/*
 * The colour vision modes an enum option can choose.
 */
package net.minecraft.client.option.enums;

public enum Colorblindness {
	NONE, PROTANOPIA, DEUTERANOPIA, TRITANOPIA
}
