// Stand-in for the engine's command manager: counts reloads.
package net.minecraft.core.net.command;

public class CommandManager {
	public int reloads = 0;

	public void reload() {
		reloads++;
	}
}
