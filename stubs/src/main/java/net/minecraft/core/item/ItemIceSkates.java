// Stand-in for the engine's IceSkates item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemIceSkates extends Item {
	public ItemIceSkates(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
