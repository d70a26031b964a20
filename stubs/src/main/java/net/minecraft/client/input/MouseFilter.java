// Stand-in for the engine's mouse smoothing filter.
package net.minecraft.client.input;

public class MouseFilter {
	private float target, remaining, last;

	public float getSmoothedDelta(float delta, float smoothing) {
		target += delta;
		delta = (target - remaining) * smoothing;
		last += (delta - last) * 0.5F;
		if ((delta > 0 && delta > last) || (delta < 0 && delta < last)) delta = last;
		remaining += delta;
		return delta;
	}

	public void reset() {
		target = remaining = last = 0;
	}
}
