// Stand-in for the engine's ToolAxe item; the game only constructs it here.
package net.minecraft.core.item.tool;

import net.minecraft.core.item.Item;
import net.minecraft.core.item.material.ToolMaterial;

import org.jetbrains.annotations.NotNull;

public class ItemToolAxe extends Item {
	public ItemToolAxe(@NotNull String name, @NotNull String textureKey, int id, @NotNull ToolMaterial material) {
		super(name, textureKey, id);
		setMaxDamage(material.getDurability());
	}
}
