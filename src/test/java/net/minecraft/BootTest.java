/*
 * Boots the shared test client once and checks that the registries, options pages, recipes,
 * renderers and local player are all set up. It also starts the client in a child JVM, twice over
 * the same folder, to show that startup keeps a value edited by hand in options.txt. The
 * in-process test and the child runs use different game directories, so neither sees the other's
 * options file.
 */
package net.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.data.OptionsPageDebug;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.render.shader.ShadersRenderer;
import net.minecraft.core.data.registry.recipe.RecipeRegistry;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.Items;

import org.junit.jupiter.api.Test;

class BootTest {
	@Test
	void bootJoinsEveryPart() {
		// TestGame.mc() boots only when no client exists yet, so this reuses the instance that any
		// earlier test created.
		Minecraft mc = TestGame.mc();
		assertTrue(new File(TestGame.gameDir, "options.txt").isFile());
		assertEquals(Items.TOOL_SHOVEL_IRON, Item.getItem(16384));
		assertTrue(OptionsPageRegistry.getInstance().getPages().contains(OptionsPages.GENERAL));
		assertInstanceOf(OptionsPageDebug.class, OptionsPages.DEBUG);
		// The trommel recipe registry is expected to hold exactly 8 entries after boot.
		assertEquals(8, RecipeRegistry.TROMMEL.size());
		assertInstanceOf(ShadersRenderer.class, mc.renderer);
		assertNotNull(mc.worldRenderer);
		assertNotNull(mc.thePlayer.world);
	}

	/**
	 * Runs Minecraft's main class in a new JVM with this JVM's java binary and classpath, passing
	 * the game folder and "3". The child shares this console through inheritIO, and waitFor blocks
	 * until it ends and returns its exit code.
	 */
	private static int start(File dir) throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Minecraft.class.getName(), dir.getPath(), "3")
			.inheritIO().start().waitFor();
	}

	@Test
	void startRunsTicksAndKeepsAHandEditedOption() throws Exception {
		File dir = Files.createTempDirectory("start").toFile();
		// The first run writes options.txt with the default skin line.
		assertEquals(0, start(dir));
		File options = new File(dir, "options.txt");
		List<String> lines = Files.readAllLines(options.toPath());
		assertTrue(lines.contains("skin:Default"));
		// Only the exact "skin:Default" line is replaced, and every other line is written back
		// unchanged. The second run must read this value before it saves, or the edit would be
		// lost.
		Files.write(options.toPath(), lines.stream().map(l -> l.equals("skin:Default") ? "skin:Edited" : l).toList());
		assertEquals(0, start(dir));
		assertTrue(Files.readAllLines(options.toPath()).contains("skin:Edited"));
	}
}
