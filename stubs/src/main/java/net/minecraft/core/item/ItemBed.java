// Stand-in for the engine's Bed item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemBed extends Item {
	public ItemBed(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
