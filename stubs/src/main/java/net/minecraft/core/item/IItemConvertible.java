// Stand-in for the engine's "has an item" interface, shared by items and blocks.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public interface IItemConvertible {
	@NotNull Item asItem();
}
