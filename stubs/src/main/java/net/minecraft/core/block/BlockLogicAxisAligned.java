// Stand-in for the engine's axis-aligned blocks: the data holds the axis.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.util.helper.Axis;

import org.jetbrains.annotations.NotNull;

public class BlockLogicAxisAligned extends BlockLogic {
	public BlockLogicAxisAligned(@NotNull Block<?> block, @NotNull Material material) {
		super(block, material);
	}

	@NotNull
	public static Axis metaToAxis(int meta) {
		return switch (meta & 3) {
			case 1 -> Axis.X;
			case 2 -> Axis.Z;
			default -> Axis.Y;
		};
	}
}
