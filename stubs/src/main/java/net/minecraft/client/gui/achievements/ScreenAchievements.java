// Stand-in for the engine's achievements screen.
package net.minecraft.client.gui.achievements;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.player.StatsCounter;

import org.jetbrains.annotations.Nullable;

public class ScreenAchievements extends Screen {
	@Nullable
	public final Screen parent;
	public final StatsCounter statsCounter;

	public ScreenAchievements(@Nullable Screen parent, StatsCounter statsCounter) {
		this.parent = parent;
		this.statsCounter = statsCounter;
	}
}
