// Stand-in for the engine's mouse movement reader.
package net.minecraft.client.input;

public class MouseInput {
	public double deltaX, deltaY;
	public boolean rawInput;

	public void setRawInput(boolean rawInput) {
		this.rawInput = rawInput;
	}
}
