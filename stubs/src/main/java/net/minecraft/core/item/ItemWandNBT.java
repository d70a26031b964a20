// Stand-in for the engine's WandNBT item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemWandNBT extends Item {
	public ItemWandNBT(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
