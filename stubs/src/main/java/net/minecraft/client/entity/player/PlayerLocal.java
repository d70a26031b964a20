// Stand-in for the engine's local player: movement input, and stats kept in the client's stats counter.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class PlayerLocal extends Player {
	private final Minecraft mc;
	public PlayerInput input = new PlayerInput();

	public PlayerLocal(Minecraft mc, World world) {
		super(world);
		this.mc = mc;
	}

	@Override
	public void addStat(@NotNull Stat stat, int amount) {
		mc.statsCounter.addStat(stat, amount);
	}

	@Override
	public int getStat(@NotNull Stat stat) {
		return mc.statsCounter.readStat(stat);
	}
}
