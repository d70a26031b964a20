// Stand-in for the engine's HandCannonUnloaded item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemHandCannonUnloaded extends Item {
	public ItemHandCannonUnloaded(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
