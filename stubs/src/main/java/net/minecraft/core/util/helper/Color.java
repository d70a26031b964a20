// Stand-in for the engine's ARGB colour holder.
package net.minecraft.core.util.helper;

public class Color {
	private int argb;

	public Color setARGB(int argb) {
		this.argb = argb;
		return this;
	}

	public int getARGB() {
		return argb;
	}
}
