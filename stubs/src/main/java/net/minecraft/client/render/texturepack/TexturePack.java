// Stand-in for the engine's texture pack: the default pack reads the game's own resources from the classpath.
package net.minecraft.client.render.texturepack;

import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

public class TexturePack {
	public final String name;

	public TexturePack(String name) {
		this.name = name;
	}

	@Nullable
	public InputStream getResourceAsStream(String path) {
		return TexturePack.class.getResourceAsStream(path);
	}

	public boolean hasFile(String path) {
		return TexturePack.class.getResource(path) != null;
	}
}
