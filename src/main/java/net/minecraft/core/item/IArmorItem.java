/*
 * An armor item described by its material, which may be null, its share of the protection, and its
 * slot shape of type T.
 */
package net.minecraft.core.item;

import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.material.ArmorMaterial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IArmorItem<T extends IArmorShape> {
	@Nullable ArmorMaterial getArmorMaterial();

	float getArmorPieceProtectionPercentage();

	@NotNull T getArmorShape();
}
