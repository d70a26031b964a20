// Stand-in for the engine's sound engine: one sound system, with the background music source playing.
package net.minecraft.client.sound;

import paulscode.sound.SoundSystem;

public final class SoundEngine {
	private static final SoundSystem soundSystem = new SoundSystem();

	static {
		soundSystem.play("BgMusic");
	}

	public static SoundSystem getSoundSystem() {
		return soundSystem;
	}
}
