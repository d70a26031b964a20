/*
 * How many particles are drawn, chosen through an enum option.
 */
package net.minecraft.client.option.enums;

public enum ParticlesQuality {
	ALL, REDUCED, NONE
}
