package net.minecraft.core.util.helper;

/**
 * The kinds of damage. Only some of them wear down the armor that blocks them.
 */
public enum DamageType {
	COMBAT(true),
	FIRE(false);

	private final boolean damagesArmor;

	DamageType(boolean damagesArmor) {
		this.damagesArmor = damagesArmor;
	}

	public boolean shouldDamageArmor() {
		return damagesArmor;
	}
}
