// Stand-in for the engine enum ChatVisibility.
package net.minecraft.core.enums;

public enum ChatVisibility {
	SHOW_ALL, COMMANDS_ONLY, HIDDEN
}
