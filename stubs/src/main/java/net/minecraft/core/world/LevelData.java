// Stand-in for the engine's saved level settings.
package net.minecraft.core.world;

public class LevelData {
	private boolean cheatsEnabled = false;

	public void setCheatsEnabled(boolean cheatsEnabled) {
		this.cheatsEnabled = cheatsEnabled;
	}

	public boolean getCheatsEnabled() {
		return cheatsEnabled;
	}
}
