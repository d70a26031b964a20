// Stand-in for the engine's single-player controller.
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;

public class PlayerControllerSP extends PlayerController {
	public PlayerControllerSP(Minecraft mc) {
		super(mc);
	}
}
