// Stand-in for the engine's frame clock: seconds taken by the last frame.
package net.minecraft.core.util.helper;

public final class Time {
	public static double delta = 1.0 / 60.0;
}
