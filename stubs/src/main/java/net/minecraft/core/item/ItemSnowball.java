// Stand-in for the engine's Snowball item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemSnowball extends Item {
	public ItemSnowball(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
