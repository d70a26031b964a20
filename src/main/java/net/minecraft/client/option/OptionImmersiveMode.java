package net.minecraft.client.option;

/**
 * How much of the interface is hidden: 0 shows everything, 1 hides the HUD, 2 also hides the hand.
 */
public class OptionImmersiveMode extends OptionRange {
	public OptionImmersiveMode() {
		super("immersiveMode", 0, 0, 2);
	}

	public boolean drawHand() {
		return value < 2;
	}
}
