// Stand-in for the engine's Label item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemLabel extends Item {
	public ItemLabel(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
