/*
 * A single held item, which may be null, plus which hand holds it.
 */
package net.minecraft.core.entity;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface IItemHolding {
	@Nullable ItemStack getHeldItem();

	void setHeldItem(@Nullable ItemStack item);

	boolean isLeftHanded();
}
