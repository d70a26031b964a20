// Stand-in for the engine's Sign item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemSign extends Item {
	public ItemSign(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
