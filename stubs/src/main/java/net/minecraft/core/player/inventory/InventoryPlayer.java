// Stand-in for the engine's player inventory: slots, the selected hotbar slot, and taking in stacks.
package net.minecraft.core.player.inventory;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class InventoryPlayer {
	public final ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem = 0;

	@Nullable
	public ItemStack getCurrentItem() {
		return mainInventory[currentItem];
	}

	public void setCurrentItem(@Nullable ItemStack stack) {
		mainInventory[currentItem] = stack;
	}

	/**
	 * Merges the stack into matching stacks, then into empty slots; returns whether all of it fit.
	 */
	public boolean insertItem(@Nullable ItemStack stack, boolean addToEmpty) {
		if (stack == null) return true;
		for (ItemStack slot : mainInventory) {
			if (stack.stackSize <= 0) return true;
			if (slot != null && slot.canStackWith(stack)) {
				int moved = Math.min(stack.stackSize, slot.getMaxStackSize() - slot.stackSize);
				slot.stackSize += moved;
				stack.stackSize -= moved;
			}
		}
		for (int i = 0; i < mainInventory.length && addToEmpty && stack.stackSize > 0; i++) {
			if (mainInventory[i] == null) {
				mainInventory[i] = stack.copy();
				stack.stackSize = 0;
			}
		}
		return stack.stackSize <= 0;
	}

	public int countItem(int itemId) {
		int count = 0;
		for (ItemStack slot : mainInventory) {
			if (slot != null && slot.itemID == itemId) count += slot.stackSize;
		}
		return count;
	}
}
