// Stand-in for the engine's game modes: reach and what formatting named items may carry.
package net.minecraft.core.player.gamemode;

public class Gamemode {
	public static final Gamemode SURVIVAL = new Gamemode(false, 4.5, 3.0);
	public static final Gamemode CREATIVE = new Gamemode(true, 6.0, 6.0);

	private final boolean allowColorFormatting;
	private final double blockReach;
	private final double entityReach;

	public Gamemode(boolean allowColorFormatting, double blockReach, double entityReach) {
		this.allowColorFormatting = allowColorFormatting;
		this.blockReach = blockReach;
		this.entityReach = entityReach;
	}

	public boolean allowColorFormattingInDyeableText() {
		return allowColorFormatting;
	}

	public double getBlockReachDistance() {
		return blockReach;
	}

	public double getEntityReachDistance() {
		return entityReach;
	}
}
