// Stand-in for the engine's texture manager: one texture per path.
package net.minecraft.client.render.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
	private final Map<String, Texture> textures = new HashMap<>();
	public int refreshes;

	public Texture loadTexture(String path) {
		return textures.computeIfAbsent(path, p -> new Texture());
	}

	public void refreshTexturesAndDisplayErrors() {
		refreshes++;
	}

	public void updateDynamicTextures(boolean force) {
	}
}
