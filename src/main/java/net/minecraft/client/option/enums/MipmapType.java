/*
 * The mipmap filtering choices for an enum option.
 */
package net.minecraft.client.option.enums;

public enum MipmapType {
	SMOOTH, SHARP
}
