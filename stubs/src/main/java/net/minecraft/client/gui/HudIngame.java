// Stand-in for the engine's in-game HUD: counts the overlays drawn.
package net.minecraft.client.gui;

public class HudIngame {
	public int overlays;

	public void renderGameOverlay(float partialTick, boolean screenOpen, int mouseX, int mouseY) {
		overlays++;
	}
}
