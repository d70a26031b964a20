// Stand-in for the engine's sound manager: records the sounds played and counts down to the next music.
package net.minecraft.client.sound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.sound.SoundCategory;

public class SoundManager {
	public final List<String> played = new ArrayList<>();
	public int ticksBeforeMusic = 12000;

	public void playSound(String name, SoundCategory category, float volume, float pitch) {
		played.add(name);
	}

	public void resetMusicTicks() {
		ticksBeforeMusic = 12000;
	}

	/**
	 * When the countdown has run out, the next song starts and the countdown begins again.
	 */
	public void tick() {
		if (ticksBeforeMusic-- <= 0) {
			SoundEngine.getSoundSystem().play("BgMusic");
			played.add("music");
			resetMusicTicks();
		}
	}
}
