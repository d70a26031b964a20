// Stand-in for the engine's Bow item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemBow extends Item {
	public ItemBow(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
