// Stand-in for the engine's HandCannonLoaded item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemHandCannonLoaded extends Item {
	public ItemHandCannonLoaded(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
