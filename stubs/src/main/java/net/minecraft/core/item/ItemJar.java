// Stand-in for the engine's Jar item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemJar extends Item {
	public ItemJar(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
