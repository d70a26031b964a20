// Stand-in for the engine's saved statistics of the local player. Wiping them takes the confirmation phrase.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.achievement.stat.Stat;

public class StatsCounter {
	public static final String WIPE_PHRASE = "I want to delete all the saved stats";
	private final Map<Stat, Integer> stats = new HashMap<>();

	public void addStat(Stat stat, int amount) {
		stats.merge(stat, amount, Integer::sum);
	}

	public int readStat(Stat stat) {
		return stats.getOrDefault(stat, 0);
	}

	public void wipe(String phrase) {
		if (WIPE_PHRASE.equals(phrase)) stats.clear();
	}
}
