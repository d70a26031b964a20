// Stand-in for the engine enum Difficulty.
package net.minecraft.core.enums;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
