// Stand-in for the engine's FireStriker item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemFireStriker extends Item {
	public ItemFireStriker(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
