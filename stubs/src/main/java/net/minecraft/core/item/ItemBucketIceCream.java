// Stand-in for the engine's BucketIceCream item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemBucketIceCream extends Item {
	public ItemBucketIceCream(@NotNull String name, @NotNull String textureKey, int id, int healAmount, int ticksPerHeal) {
		super(name, textureKey, id);
	}
}
