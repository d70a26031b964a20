// Stand-in for the engine's Food item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemFood extends Item {
	public ItemFood(@NotNull String name, @NotNull String textureKey, int id, int healAmount, int ticksPerHeal, boolean favouriteMeat, int maxStackSize) {
		super(name, textureKey, id);
		setMaxStackSize(maxStackSize);
	}
}
