// Stand-in for the engine enum ArmorHiddenState.
package net.minecraft.core.enums;

public enum ArmorHiddenState {
	NEVER, WHEN_FULL, ALWAYS
}
