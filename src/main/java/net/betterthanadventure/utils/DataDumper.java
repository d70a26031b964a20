package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;

import net.minecraft.client.Minecraft;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Item;

/**
 * Writes the item and block registries, one "id key" line each, into the infodump folder of the game directory.
 */
public class DataDumper {
	public static void main(String[] args) {
		File folder = new File(Minecraft.getMinecraft().getMinecraftDir(), "infodump");
		folder.mkdirs();
		try (PrintWriter items = new PrintWriter(new File(folder, "items.txt")); PrintWriter blocks = new PrintWriter(new File(folder, "blocks.txt"))) {
			for (Item item : Item.itemsList) {
				if (item != null) items.println(item.id + " " + item.key);
			}
			for (Block<?> block : Blocks.blocksList) {
				if (block != null) blocks.println(block.id() + " " + block.key);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
