// Stand-in for the engine's global hooks: the running game, for code that cannot reach the client directly.
package net.minecraft.core;

public final class Global {
	public static Object accessor;
}
