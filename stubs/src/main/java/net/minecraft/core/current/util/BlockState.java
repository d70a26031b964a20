// Stand-in for the engine's block and data pair.
package net.minecraft.core.current.util;

import net.minecraft.core.block.Block;

public record BlockState(Block<?> block, int data) {
}
