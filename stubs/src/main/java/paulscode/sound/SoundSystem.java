// Stand-in for the paulscode sound library: sources by name; stopping one marks it stopped.
package paulscode.sound;

import java.util.HashSet;
import java.util.Set;

public class SoundSystem {
	public final Set<String> playing = new HashSet<>();

	public void play(String sourceName) {
		playing.add(sourceName);
	}

	public void stop(String sourceName) {
		playing.remove(sourceName);
	}
}
