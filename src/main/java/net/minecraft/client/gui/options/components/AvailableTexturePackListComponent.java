/*
 * Lists the available packs and names the selected packs as the other list, so clicking a row
 * moves that pack to the front of the selected packs.
 */
package net.minecraft.client.gui.options.components;

import java.util.List;

import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackList;

import org.jetbrains.annotations.NotNull;

public class AvailableTexturePackListComponent extends TexturePackListComponent {
	@Override
	@NotNull
	protected List<TexturePack> getPacks(@NotNull TexturePackList list) {
		return list.availablePacks;
	}

	@Override
	@NotNull
	protected List<TexturePack> getOtherPacks(@NotNull TexturePackList list) {
		return list.selectedPacks;
	}
}
