// Stand-in for the engine enum PlacementMode.
package net.minecraft.core.enums;

public enum PlacementMode {
	DEFAULT, ADVANCED
}
