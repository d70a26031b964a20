// Stand-in for the engine's Boat item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemBoat extends Item {
	public ItemBoat(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
