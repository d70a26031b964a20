/*
 * Three text outline quality settings, declared in the order FANCY, FAST, OFF.
 */
package net.minecraft.client.option.enums;

public enum TextOutlineQuality {
	FANCY, FAST, OFF
}
