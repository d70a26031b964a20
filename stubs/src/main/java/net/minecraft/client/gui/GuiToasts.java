// Stand-in for the engine's toast notifications.
package net.minecraft.client.gui;

public class GuiToasts {
	public void render(float partialTick) {
	}
}
