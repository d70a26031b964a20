// Stand-in for the engine's Coal item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemCoal extends Item {
	public ItemCoal(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
