// Stand-in for the engine's living entity: health that damage lowers, hurt and death timers, saved health.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends Entity {
	protected int health = 20;
	public int hurtTime, maxHurtTime = 10, deathTime;
	public float attackedAtYaw;

	public Mob(World world) {
		super(world);
	}

	public int getHealth() {
		return health;
	}

	@Override
	public boolean hurt(@Nullable Entity attacker, int damage, @Nullable DamageType type) {
		// In this stub every hit lands in full, whereas the engine's mob ignores or reduces hits
		// that come during its brief invulnerability after being hurt.
		if (health <= 0) return false;
		damageEntity(damage, type);
		hurtTime = maxHurtTime;
		return true;
	}

	protected void damageEntity(int damage, DamageType damageType) {
		health -= damage;
	}

	public boolean isPlayerSleeping() {
		return false;
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
		tag.putShort("Health", (short) health);
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
		if (tag.containsKey("Health")) health = tag.getShort("Health");
	}
}
