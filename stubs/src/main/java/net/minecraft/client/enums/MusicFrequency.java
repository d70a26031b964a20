// Stand-in for the engine's music frequency choices.
package net.minecraft.client.enums;

public enum MusicFrequency {
	DEFAULT, FREQUENT, RARE, NEVER
}
