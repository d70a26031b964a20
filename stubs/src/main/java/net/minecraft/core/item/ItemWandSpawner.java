// Stand-in for the engine's WandSpawner item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemWandSpawner extends Item {
	public ItemWandSpawner(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
