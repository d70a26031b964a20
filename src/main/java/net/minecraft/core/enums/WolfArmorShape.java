/*
 * A single body slot at index 0 that carries the full protection share.
 */
package net.minecraft.core.enums;

public enum WolfArmorShape implements IArmorShape {
	BODY;

	@Override
	public int getSlotIndex() {
		return 0;
	}

	@Override
	public float getProtectionShare() {
		return 1F;
	}
}
