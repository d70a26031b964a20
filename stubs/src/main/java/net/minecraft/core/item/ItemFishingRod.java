// Stand-in for the engine's FishingRod item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemFishingRod extends Item {
	public ItemFishingRod(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
