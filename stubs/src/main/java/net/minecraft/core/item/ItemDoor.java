// Stand-in for the engine's Door item; the game only constructs it here.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;

import org.jetbrains.annotations.NotNull;

public class ItemDoor extends Item {
	public ItemDoor(@NotNull String name, @NotNull String textureKey, int id, @NotNull Block<?> bottomBlock, @NotNull Block<?> topBlock) {
		super(name, textureKey, id);
	}
}
