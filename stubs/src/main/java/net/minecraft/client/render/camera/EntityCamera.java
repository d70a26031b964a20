// Stand-in for the engine's camera that follows a mob, at its eyes.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.player.Player;

public class EntityCamera extends Camera {
	public final Mob mob;
	public int ticks;

	public EntityCamera(Minecraft mc, Mob mob) {
		this.mob = mob;
	}

	@Override
	public void tick() {
		ticks++;
	}

	@Override
	public double getX(float partialTick) {
		return mob.xo + (mob.x - mob.xo) * partialTick;
	}

	@Override
	public double getY(float partialTick) {
		return mob.yo + (mob.y - mob.yo) * partialTick + 1.62;
	}

	@Override
	public double getZ(float partialTick) {
		return mob.zo + (mob.z - mob.zo) * partialTick;
	}

	/**
	 * The partial tick is ignored and any mob that is not a player gives 0, unlike the engine's
	 * camera, which follows the mob's own rotation.
	 */
	@Override
	public double getXRot(float partialTick) {
		return mob instanceof Player player ? player.xRot : 0;
	}

	@Override
	public double getYRot(float partialTick) {
		return mob instanceof Player player ? player.yRot : 0;
	}
}
