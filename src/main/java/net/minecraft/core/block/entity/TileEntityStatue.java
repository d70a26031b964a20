/*
 * Armor is stored by each shape's slot index, so HEAD goes to 0 and BOOTS to 3, and
 * getArmorSlotByIndex maps an index back through enum order, which matches those indices.
 */
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.IArmorWearing;
import net.minecraft.core.entity.IItemHolding;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a statue wears and holds, and the pose it stands in.
 */
public class TileEntityStatue extends TileEntity implements IArmorWearing<HumanArmorShape>, IItemHolding {
	public static final int POSE_COUNT = 4;

	private final ItemStack[] armor = new ItemStack[4];
	@Nullable
	private ItemStack heldItem;
	private int pose = 0;

	@Override
	@Nullable
	public ItemStack getItemInArmorSlot(@NotNull HumanArmorShape type) {
		return armor[type.getSlotIndex()];
	}

	@Override
	public void setItemInArmorSlot(@NotNull HumanArmorShape type, @Nullable ItemStack itemStack) {
		armor[type.getSlotIndex()] = itemStack;
	}

	@Override
	public int getNumArmorSlots() {
		return armor.length;
	}

	@Override
	@Nullable
	public HumanArmorShape getArmorSlotByIndex(int index) {
		// Out-of-range indices give null instead of throwing; for example, index 4 or -1 returns
		// null.
		return index >= 0 && index < armor.length ? HumanArmorShape.values()[index] : null;
	}

	@Override
	@Nullable
	public ItemStack getHeldItem() {
		return heldItem;
	}

	@Override
	public void setHeldItem(@Nullable ItemStack item) {
		this.heldItem = item;
	}

	@Override
	public boolean isLeftHanded() {
		// A statue never reports itself as left-handed.
		return false;
	}

	public int getPose() {
		return pose;
	}

	public void nextPose() {
		// The pose starts at 0 and wraps after the last one: from 3, (3 + 1) % 4 gives 0.
		pose = (pose + 1) % POSE_COUNT;
	}
}
