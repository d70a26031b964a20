// Stand-in for the engine's statistics registry.
package net.minecraft.core.achievement.stat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatList {
	private static final Map<String, Stat> allStats = new LinkedHashMap<>();
	public static final List<Stat> usedItemStats = new ArrayList<>();
	/**
	 * Old stat ids mapped to the ids that replace them, for stats files written by older versions.
	 */
	public static final Map<String, String> replaceMap = new LinkedHashMap<>();

	public static void initReplaceMap() {
		replaceMap.clear();
	}

	@NotNull
	public static Stat register(@NotNull Stat stat) {
		allStats.put(stat.statId, stat);
		return stat;
	}

	@Nullable
	public static Stat getStat(@NotNull String statId) {
		return allStats.get(replaceMap.getOrDefault(statId, statId));
	}

	@NotNull
	public static Collection<Stat> getAllStats() {
		return allStats.values();
	}
}
