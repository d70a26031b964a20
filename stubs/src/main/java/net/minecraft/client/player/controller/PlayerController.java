// Stand-in for the engine's player controller base.
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;

public class PlayerController {
	public PlayerController(Minecraft mc) {
	}
}
