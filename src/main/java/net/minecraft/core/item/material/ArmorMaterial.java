package net.minecraft.core.item.material;

import net.minecraft.core.util.helper.DamageType;

import org.jetbrains.annotations.NotNull;

/**
 * Armor materials: the fraction of each kind of damage that a full set blocks, and the durability that sets the
 * pieces' max damage.
 */
public enum ArmorMaterial {
	LEATHER(0.2F, 0.1F, 80),
	CHAINMAIL(0.3F, 0.15F, 240),
	IRON(0.4F, 0.2F, 160),
	DIAMOND(0.6F, 0.5F, 640),
	GOLD(0.25F, 0.3F, 32),
	STEEL(0.7F, 0.35F, 1280);

	private final float combatProtection;
	private final float fireProtection;
	private final int durability;

	ArmorMaterial(float combatProtection, float fireProtection, int durability) {
		this.combatProtection = combatProtection;
		this.fireProtection = fireProtection;
		this.durability = durability;
	}

	public float getProtection(@NotNull DamageType damageType) {
		return damageType == DamageType.FIRE ? fireProtection : combatProtection;
	}

	public int getDurability() {
		return durability;
	}
}
