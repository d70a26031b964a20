// Stand-in for the engine's Map item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemMap extends Item {
	public ItemMap(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
