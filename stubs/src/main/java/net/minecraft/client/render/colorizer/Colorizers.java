// Stand-in for the engine's biome colour tables.
package net.minecraft.client.render.colorizer;

public final class Colorizers {
	public static void update(boolean force) {
	}
}
