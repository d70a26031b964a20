/*
 * Four human armor slots whose indices match their declaration order, 0 to 3, and whose protection
 * shares add up to 1 (0.2 + 0.35 + 0.3 + 0.15).
 */
package net.minecraft.core.enums;

public enum HumanArmorShape implements IArmorShape {
	HEAD(0, 0.2F),
	CHEST(1, 0.35F),
	LEGS(2, 0.3F),
	BOOTS(3, 0.15F);

	private final int slotIndex;
	private final float protectionShare;

	HumanArmorShape(int slotIndex, float protectionShare) {
		this.slotIndex = slotIndex;
		this.protectionShare = protectionShare;
	}

	@Override
	public int getSlotIndex() {
		return slotIndex;
	}

	@Override
	public float getProtectionShare() {
		return protectionShare;
	}
}
