// Stand-in for the engine's Soup item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemSoup extends Item {
	public ItemSoup(@NotNull String name, @NotNull String textureKey, int id, int healAmount, int ticksPerHeal) {
		super(name, textureKey, id);
	}
}
