// Stand-in for the engine's QuiverEndless item; the game only constructs it here.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemQuiverEndless extends Item {
	public ItemQuiverEndless(@NotNull String name, @NotNull String textureKey, int id) {
		super(name, textureKey, id);
	}
}
