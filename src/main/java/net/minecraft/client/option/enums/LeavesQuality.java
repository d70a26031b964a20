/*
 * The leaves rendering choices for an enum option.
 */
package net.minecraft.client.option.enums;

public enum LeavesQuality {
	FANCY, FAST
}
