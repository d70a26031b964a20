// Stand-in for the engine's Bucket item; the game only constructs it here.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemBucket extends Item {
	public ItemBucket(@NotNull String name, @NotNull String textureKey, int id, @Nullable Block<?> fluidBlock) {
		super(name, textureKey, id);
	}
}
