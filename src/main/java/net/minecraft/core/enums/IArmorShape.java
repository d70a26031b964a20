package net.minecraft.core.enums;

/**
 * A kind of armor slot. The slot index is the slot's place among its wearer's armor slots, and the share is how
 * much of a full set's protection a piece of this shape gives; the shares of one set add up to 1.
 */
public interface IArmorShape {
	int getSlotIndex();

	float getProtectionShare();
}
