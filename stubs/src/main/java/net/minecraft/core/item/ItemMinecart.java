// Stand-in for the engine's Minecart item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemMinecart extends Item {
	public ItemMinecart(@NotNull String name, @NotNull String textureKey, int id, int minecartType) {
		super(name, textureKey, id);
	}
}
