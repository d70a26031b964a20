// Stand-in for the engine's texture pack list: the selected packs, highest priority first, and the available ones.
package net.minecraft.client.render.texturepack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TexturePackList {
	public final List<TexturePack> selectedPacks = new ArrayList<>();
	public final List<TexturePack> availablePacks = new ArrayList<>();
	public int refreshes;

	public TexturePackList() {
		selectedPacks.add(new TexturePack("default"));
		availablePacks.add(new TexturePack("programmer art"));
	}

	@Nullable
	public TexturePack getHighestPriorityTexturePackWithFile(String path) {
		for (TexturePack pack : selectedPacks) {
			if (pack.hasFile(path)) return pack;
		}
		return null;
	}

	public void refreshIfReady() {
		refreshes++;
	}
}
