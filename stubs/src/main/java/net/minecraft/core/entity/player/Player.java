// Stand-in for the engine's player: inventory and held item, game mode, sneaking, sleeping, look direction and a block
// ray cast, stats, and the skin configuration that the settings reach.
package net.minecraft.core.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class Player extends Mob {
	public static class PlayerConfig {
		public enum HurtSound {
			MASCULINE, FEMININE, NONE
		}

		public final Map<String, Object> values = new HashMap<>();

		public void setLeftHand(boolean value) { values.put("leftHand", value); }
		public void setCape(boolean value) { values.put("cape", value); }
		public void setHat(boolean value) { values.put("hat", value); }
		public void setJacket(boolean value) { values.put("jacket", value); }
		public void setSleeveLeft(boolean value) { values.put("sleeveLeft", value); }
		public void setSleeveRight(boolean value) { values.put("sleeveRight", value); }
		public void setPantLeft(boolean value) { values.put("pantLeft", value); }
		public void setPantRight(boolean value) { values.put("pantRight", value); }
		public void setDevModelEnabled(boolean value) { values.put("devModel", value); }
		public void setHurtSound(HurtSound value) { values.put("hurtSound", value); }
	}

	public final InventoryPlayer inventory = new InventoryPlayer();
	public final PlayerConfig playerConfig = new PlayerConfig();
	public Gamemode gamemode = Gamemode.SURVIVAL;
	public boolean sneaking = false;
	public boolean sleeping = false;
	public boolean isSkating = false;
	public float xRot, yRot;
	public float walkDistO, walkDist, cameraVelocityOld, cameraVelocity, prevCameraPitch, cameraPitch;
	public float prevTimeInPortal, timeInPortal;
	private final Map<Stat, Integer> stats = new HashMap<>();

	public Player(World world) {
		super(world);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public boolean isPlayerSleeping() {
		return sleeping;
	}

	@Nullable
	public ItemStack getHeldItem() {
		return inventory.getCurrentItem();
	}

	@NotNull
	public Gamemode getGamemode() {
		return gamemode;
	}

	public void addStat(@NotNull Stat stat, int amount) {
		stats.merge(stat, amount, Integer::sum);
	}

	public int getStat(@NotNull Stat stat) {
		return stats.getOrDefault(stat, 0);
	}

	public void syncPlacementMode() {
	}

	public float getFovModifier() {
		return 1F;
	}

	public void interpolateTurn(float dx, float dy) {
		yRot += dx * 0.15F;
		xRot = Math.max(-90F, Math.min(90F, xRot - dy * 0.15F));
	}

	@NotNull
	public Vector3dc getPosition(float partialTick, boolean eyes) {
		return new Vector3d(xo + (x - xo) * partialTick, yo + (y - yo) * partialTick + (eyes ? 1.62 : 0), zo + (z - zo) * partialTick);
	}

	@NotNull
	public Vector3dc getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Steps along the look ray and returns the first non-air block within reach.
	 */
	@Nullable
	public HitResult rayCast(double reach, float partialTick, boolean hitFluids, boolean ignoreUnselectable, boolean returnLast) {
		// This stub ignores hitFluids, ignoreUnselectable and returnLast, and it samples the look
		// ray every 0.05 blocks, taking any non-air block as a hit, whereas the engine's trace
		// honours those flags.
		Vector3dc start = getPosition(partialTick, true);
		Vector3dc look = getViewVector(partialTick);
		for (double d = 0; d <= reach; d += 0.05) {
			Vector3d point = new Vector3d(look).mul(d).add(start);
			TilePos pos = new TilePos((int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z));
			if (world.getBlockId(pos.x, pos.y, pos.z) != 0) return new HitResult.Tile(point, pos);
		}
		return null;
	}
}
