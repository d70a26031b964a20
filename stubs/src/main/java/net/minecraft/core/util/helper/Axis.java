// Stand-in for the engine's axis enum.
package net.minecraft.core.util.helper;

public enum Axis {
	X, Y, Z, NONE
}
