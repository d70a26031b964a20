// Stand-in for the engine's Pebble item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemPebble extends Item {
	public ItemPebble(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
