// Stand-in for the engine's entity: position and box, synched data with shared flags, fire, velocity and saving.
package net.minecraft.core.entity;

import com.mojang.nbt.tags.CompoundTag;

import java.util.Random;

import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBd;

public abstract class Entity {
	protected static final int DATA_SHARED_FLAGS = 0;

	public World world;
	public double x, y, z, xo, yo, zo;
	public double xd, yd, zd;
	public float bbWidth = 0.6F, bbHeight = 1.8F;
	@NotNull
	public final AABBd bb = new AABBd();
	@Nullable
	public Entity vehicle;
	public final Random random = new Random();
	public final SynchedEntityData entityData = new SynchedEntityData();
	public boolean fireImmune = false;
	public int remainingFireTicks = 0;
	public int maxFireTicks = 0;
	private boolean removed = false;

	public Entity(World world) {
		this.world = world;
		defineSynchedData();
	}

	protected void defineSynchedData() {
		entityData.define(DATA_SHARED_FLAGS, (byte) 0, Byte.class);
	}

	/**
	 * Unlike the engine's setPos, which moves only the current position and the box, this also
	 * sets the previous position xo, yo and zo to the new one.
	 */
	public void setPos(double x, double y, double z) {
		this.x = this.xo = x;
		this.y = this.yo = y;
		this.z = this.zo = z;
		bb.setMin(x - bbWidth / 2, y, z - bbWidth / 2).setMax(x + bbWidth / 2, y + bbHeight, z + bbWidth / 2);
	}

	public boolean getSharedFlag(int flag) {
		return (entityData.getByte(DATA_SHARED_FLAGS) & (1 << flag)) != 0;
	}

	public void setSharedFlag(int flag, boolean value) {
		byte flags = entityData.getByte(DATA_SHARED_FLAGS);
		entityData.set(DATA_SHARED_FLAGS, (byte) (value ? flags | (1 << flag) : flags & ~(1 << flag)));
	}

	/**
	 * Called by the engine's spawner once the entity has its position.
	 */
	public void spawnInit() {
	}

	public boolean hurt(@Nullable Entity attacker, int damage, @Nullable DamageType type) {
		return false;
	}

	public void lavaHurt() {
		if (!fireImmune) {
			hurt(null, 4, DamageType.FIRE);
			remainingFireTicks = maxFireTicks = 600;
		}
	}

	public void fireHurt() {
		if (!fireImmune) hurt(null, 1, DamageType.FIRE);
	}

	public void fling(double x, double y, double z, float power) {
		xd += x * power;
		yd += y * power;
		zd += z * power;
	}

	public boolean isSelectable() {
		return true;
	}

	public float getPickRadius() {
		return 0.1F;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void remove() {
		removed = true;
	}

	public void addAdditionalSaveData(@NotNull CompoundTag tag) {
	}

	public void readAdditionalSaveData(@NotNull CompoundTag tag) {
	}
}
