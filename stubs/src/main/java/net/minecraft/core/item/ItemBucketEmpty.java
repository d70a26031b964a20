// Stand-in for the engine's BucketEmpty item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemBucketEmpty extends Item {
	public ItemBucketEmpty(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
