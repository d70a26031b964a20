// Stand-in for the engine's support model: what a face offers, checked against what a block needs.
package net.minecraft.core.block.support;

import org.jetbrains.annotations.NotNull;

public interface ISupport {
	ISupport FULL = constraint -> true;
	ISupport NONE = constraint -> false;

	boolean canSupport(@NotNull ISupport constraint);
}
