// Stand-in for the engine's Saddle item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemSaddle extends Item {
	public ItemSaddle(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
