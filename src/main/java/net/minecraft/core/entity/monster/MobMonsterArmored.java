/*
 * Base for monsters that wear armor and hold an item, keeping each piece in synched entity data:
 * the held item at id 24 and armor slot k at id 25 + k. On spawn it rolls a one-in-ten left-handed
 * flag and, if ArmorBags has tables for the exact runtime class, fills the armor slots from them.
 * Saving and loading round-trip the armor as an "Armor" list plus a "LeftHanded" boolean. Armor
 * protection cuts both damage taken and burn duration.
 */
package net.minecraft.core.entity.monster;

import com.mojang.nbt.tags.ByteTag;
import com.mojang.nbt.tags.CompoundTag;
import com.mojang.nbt.tags.ListTag;
import com.mojang.nbt.tags.Tag;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.core.entity.IArmorWearing;
import net.minecraft.core.entity.IItemHolding;
import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.ItemArmor;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MobMonsterArmored<T extends IArmorShape> extends MobMonster implements IArmorWearing<T>, IItemHolding {
	protected static final int DATA_ITEM_HELD = 24;
	protected static final int DATA_ARMOR_START = 25;

	protected static final int FLAG_LEFT_HANDED = 4;

	public MobMonsterArmored(@NotNull World world) {
		super(world);
	}

	/**
	 * Walks slot indices 0 to getNumArmorSlots()-1 and skips indices with no slot or no bag. A bag
	 * filed under the wrong shape throws rather than put armor in the wrong slot. A null roll
	 * leaves the slot as it was.
	 */
	private void doRandomArmorSpawn(@NotNull Random rand, HashMap<?, ArmorBag<?>> armorBags) {
		final int slots = getNumArmorSlots();
		for (int i = 0; i < slots; i++) {
			final @Nullable T slot = getArmorSlotByIndex(i);
			if (slot != null && armorBags.containsKey(slot)) {
				final @NotNull ArmorBag<?> armorBag = armorBags.get(slot);
				if (armorBag.getArmorShape() != slot) {
					throw new RuntimeException("armorBags is malformed!");
				}
				final @Nullable ItemArmor<?> armor = armorBag.getRandomItem(rand, this.world.getHeightBlocks(), (int) Math.floor(this.y));
				if (armor != null) {
					final @NotNull ItemStack armorStack = new ItemStack(armor);
					this.setItemInArmorSlot(slot, armorStack);
				}
			}
		}
	}

	@Override
	public void spawnInit() {
		super.spawnInit();
		// The flag is drawn from the mob's own random, while the armor rolls use the world's
		// random.
		this.setSharedFlag(FLAG_LEFT_HANDED, this.random.nextInt(10) == 0);
		if (ArmorBags.ARMOR_BAGS.containsKey(this.getClass())) {
			final HashMap<?, ArmorBag<?>> armorBags = ArmorBags.ARMOR_BAGS.get(this.getClass());
			this.doRandomArmorSpawn(this.world.rand, armorBags);
		}
	}

	@Override
	@Nullable
	public ItemStack getItemInArmorSlot(@NotNull T slot) {
		// getSlotIndex() must be below getNumArmorSlots(), because only those ids are defined in
		// defineSynchedData; with four slots that is ids 25 to 28.
		return entityData.getItemStack(DATA_ARMOR_START + slot.getSlotIndex());
	}

	@Override
	public void setItemInArmorSlot(@NotNull T slot, @Nullable ItemStack item) {
		entityData.set(DATA_ARMOR_START + slot.getSlotIndex(), item);
	}

	@Override
	@Nullable
	public ItemStack getHeldItem() {
		return entityData.getItemStack(DATA_ITEM_HELD);
	}

	@Override
	public void setHeldItem(@Nullable ItemStack item) {
		entityData.set(DATA_ITEM_HELD, item);
	}

	@Override
	public boolean isLeftHanded() {
		return this.getSharedFlag(FLAG_LEFT_HANDED);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(DATA_ITEM_HELD, null, ItemStack.class);
		for (int i = 0; i < getNumArmorSlots(); i++) {
			this.entityData.define(DATA_ARMOR_START + i, null, ItemStack.class);
		}
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		final @NotNull ListTag list = new ListTag();
		for (int i = 0; i < getNumArmorSlots(); i++) {
			final @Nullable T slot = getArmorSlotByIndex(i);
			if (slot != null) {
				final @Nullable ItemStack itemInSlot = getItemInArmorSlot(slot);
				if (itemInSlot != null) {
					final @NotNull CompoundTag armorTag = new CompoundTag();
					// Slot holds the loop index, which readAdditionalSaveData maps back through
					// getArmorSlotByIndex. Empty slots write no entry.
					armorTag.putByte("Slot", (byte) i);
					itemInSlot.writeToNBT(armorTag);
					list.addTag(armorTag);
				}
			}
		}
		tag.putList("Armor", list);
		tag.putBoolean("LeftHanded", this.getSharedFlag(FLAG_LEFT_HANDED));
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		final @Nullable ListTag list = tag.getList("Armor");
		// Entries that are not compounds, lack a byte Slot, name an unknown index or hold an
		// unreadable stack are skipped. Slots missing from the list keep their current contents.
		if (list != null) {
			for (Tag<?> t : list) {
				if (t instanceof final @NotNull CompoundTag ct) {
					final @Nullable Tag<?> t2 = ct.getTag("Slot");
					if (t2 instanceof ByteTag) {
						final @Nullable T armorSlot = getArmorSlotByIndex(((ByteTag) t2).getValue());
						if (armorSlot != null) {
							final @Nullable ItemStack stack = ItemStack.readItemStackFromNbt(ct);
							if (stack != null) {
								this.setItemInArmorSlot(armorSlot, stack);
							}
						}
					}
				}
			}
		}
		this.setSharedFlag(FLAG_LEFT_HANDED, tag.getBoolean("LeftHanded"));
	}

	@Override
	protected void damageEntity(int damage, DamageType damageType) {
		float protection = 1.F;
		// A null damage type gets no protection and causes no armor wear.
		if (damageType != null) {
			protection -= this.getTotalProtectionAmount(damageType);
		}
		protection = Math.max(protection, 0.01F);
		double d = ((double) damage) * protection;
		// Fractions round down or up with even odds; for example, damage 5 at multiplier 0.5 gives
		// 2.5, which becomes 2 or 3.
		final int newDamage = (int) (random.nextFloat() > 0.5 ? Math.floor(d) : Math.ceil(d));
		final int preventedDamage = damage - newDamage;
		if (damageType != null && damageType.shouldDamageArmor()) {
			// Armor wears by a quarter of the prevented damage, rounded up: damage 10 at total
			// protection 0.5 prevents 5 and costs ceil(1.25) = 2.
			final int armorDamage = (int) Math.ceil(preventedDamage / 4.0);
			this.damageArmor(armorDamage);
		}
		super.damageEntity(newDamage, damageType);
	}

	@Override
	public void lavaHurt() {
		if (!this.fireImmune) {
			float protection = 1F - this.getTotalProtectionAmount(DamageType.FIRE);
			protection = Math.max(protection, 0.01F);
			this.hurt(null, 4, DamageType.FIRE);
			// Burn time scales with the same clamped multiplier: 600 ticks unprotected, down to 85
			// at the 0.01 floor.
			this.remainingFireTicks = (int) (80.F + 520.F * protection);
			this.maxFireTicks = this.remainingFireTicks;
		}
	}

	@Override
	public void fireHurt() {
		if (!this.fireImmune) {
			float protection = 1F - this.getTotalProtectionAmount(DamageType.FIRE);
			protection = Math.max(protection, 0.01F);
			this.hurt(null, 1, DamageType.FIRE);
			// Works like lavaHurt with half the base and half the range: 300 ticks unprotected,
			// down to 42 at the floor.
			this.remainingFireTicks = (int) (40.F + 260.F * protection);
			this.maxFireTicks = this.remainingFireTicks;
		}
	}
}
