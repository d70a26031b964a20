package net.minecraft;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.core.world.World;

/**
 * Boots the client once per test run, the way the start does, and hands out fresh worlds with the local player.
 */
public final class TestGame {
	public static File gameDir;

	public static synchronized Minecraft mc() {
		try {
			if (Minecraft.getMinecraft() == null) {
				gameDir = Files.createTempDirectory("game").toFile();
				Minecraft.boot(gameDir);
			}
			return Minecraft.getMinecraft();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A new empty world holding the local player, made the client's current world.
	 */
	public static World newWorld() {
		Minecraft mc = mc();
		World world = new World();
		mc.displayScreen(null);
		mc.changeWorld(world, "Test world");
		return world;
	}
}
