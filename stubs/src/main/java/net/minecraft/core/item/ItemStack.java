// Stand-in for the engine's item stack: count, meta and wear, custom name and colour, NBT data and its round trip.
package net.minecraft.core.item;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
	public int itemID;
	public int stackSize;
	private int metadata;
	@NotNull
	private CompoundTag data = new CompoundTag();

	public ItemStack(@NotNull IItemConvertible item) {
		this(item, 1);
	}

	public ItemStack(@NotNull IItemConvertible item, int stackSize) {
		this(item, stackSize, 0);
	}

	public ItemStack(@NotNull IItemConvertible item, int stackSize, int metadata) {
		this(item.asItem().id, stackSize, metadata);
	}

	public ItemStack(int itemID, int stackSize, int metadata) {
		this.itemID = itemID;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	@NotNull
	public Item getItem() {
		return Item.itemsList[itemID];
	}

	public int getMetadata() {
		return metadata;
	}

	public int getItemDamage() {
		return metadata;
	}

	public int getMaxStackSize() {
		return getItem().getItemStackLimit();
	}

	public boolean canStackWith(@NotNull ItemStack other) {
		return other.itemID == itemID && other.metadata == metadata && !getItem().isDamagable() && other.data.getValue().equals(data.getValue());
	}

	/**
	 * Wears a damageable item; once the wear passes its max damage, one item of the stack is used up.
	 */
	public void damageItem(int amount, @Nullable Entity entity) {
		// The entity argument is ignored in this stub, while the engine's version uses it when the
		// wearer is a player.
		if (!getItem().isDamagable()) return;
		metadata += amount;
		if (metadata > getItem().getMaxDamage()) {
			stackSize--;
			metadata = 0;
		}
	}

	/**
	 * Uses up one item; an emptied stack leaves the player's hand.
	 */
	public boolean consumeItem(@Nullable Player player) {
		if (stackSize <= 0) return false;
		stackSize--;
		if (stackSize <= 0 && player != null && player.getHeldItem() == this) player.inventory.setCurrentItem(null);
		return true;
	}

	@NotNull
	public ItemStack copy() {
		ItemStack copy = new ItemStack(itemID, stackSize, metadata);
		copy.data = copyOf(data);
		return copy;
	}

	private static CompoundTag copyOf(CompoundTag tag) {
		CompoundTag copy = new CompoundTag();
		tag.getValue().forEach((key, value) -> copy.put(key, value instanceof CompoundTag c ? copyOf(c) : value));
		return copy;
	}

	@NotNull
	public CompoundTag getData() {
		return data;
	}

	public boolean hasCustomName() {
		return data.containsKey("name");
	}

	@NotNull
	public String getCustomName() {
		return data.getString("name");
	}

	public void setCustomName(@NotNull String name) {
		data.putString("name", name);
	}

	public byte getDisplayColor() {
		return data.getByte("color");
	}

	@NotNull
	public CompoundTag writeToNBT(@NotNull CompoundTag tag) {
		tag.putShort("id", (short) itemID);
		tag.putByte("Count", (byte) stackSize);
		tag.putShort("Damage", (short) metadata);
		tag.putCompound("Data", data);
		return tag;
	}

	/**
	 * Null when the tag names no known item.
	 */
	@Nullable
	public static ItemStack readItemStackFromNbt(@NotNull CompoundTag tag) {
		Item item = Item.getItem(tag.getShort("id"));
		if (item == null || !tag.containsKey("id")) return null;
		ItemStack stack = new ItemStack(item.id, tag.getByte("Count"), tag.getShort("Damage"));
		stack.data = tag.getCompound("Data");
		return stack;
	}

	@Override
	public String toString() {
		return stackSize + "x" + getItem().key + "@" + metadata;
	}
}
