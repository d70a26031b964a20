// Stand-in for the engine's Egg item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemEgg extends Item {
	public ItemEgg(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
