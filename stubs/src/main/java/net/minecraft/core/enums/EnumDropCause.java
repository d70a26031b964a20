// Stand-in for the engine's reasons a block drops.
package net.minecraft.core.enums;

public enum EnumDropCause {
	WORLD, PROPER_TOOL, IMPROPER_TOOL, EXPLOSION, PICK_BLOCK
}
