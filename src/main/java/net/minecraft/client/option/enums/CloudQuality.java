/*
 * The cloud rendering choices for an enum option.
 */
package net.minecraft.client.option.enums;

public enum CloudQuality {
	FANCY, FAST
}
