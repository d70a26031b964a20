// Stand-in for the engine's statistic.
package net.minecraft.core.achievement.stat;

import org.jetbrains.annotations.NotNull;

public class Stat {
	@NotNull
	public final String statId;
	@NotNull
	public final String translationKey;

	public Stat(@NotNull String statId, @NotNull String translationKey) {
		this.statId = statId;
		this.translationKey = translationKey;
	}

	@Override
	public String toString() {
		return statId;
	}
}
