// Stand-in for the engine's fixed lighting switch.
package net.minecraft.client.render;

public final class Lighting {
	public static void enableLight() {
	}

	public static void disable() {
	}
}
