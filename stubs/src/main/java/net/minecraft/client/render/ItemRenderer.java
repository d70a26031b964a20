// Stand-in for the engine's first-person item renderer: draws nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class ItemRenderer {
	public ItemRenderer(Minecraft mc) {
	}

	public void updateEquippedItem() {
	}

	public void renderItemInFirstPerson(float partialTick) {
	}

	public void renderOverlays(float partialTick) {
	}
}
