/*
 * Subclasses choose which list of Minecraft's TexturePackList to show and which list receives a
 * clicked pack. Both lists are read from the live instance on every call, so two subclasses with
 * swapped lists move packs back and forth between each other.
 */
package net.minecraft.client.gui.options.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackList;

import org.jetbrains.annotations.NotNull;

/**
 * A list of texture packs, one 20 px row each, the one under the mouse marked; clicking one moves it to the other
 * list.
 */
public abstract class TexturePackListComponent implements OptionsComponent {
	@NotNull
	protected abstract List<TexturePack> getPacks(@NotNull TexturePackList list);

	@NotNull
	protected abstract List<TexturePack> getOtherPacks(@NotNull TexturePackList list);

	@Override
	public int getHeight() {
		// Keeps at least one row even when the list is empty, so 0 packs give 20 px and 3 packs
		// give 60 px.
		return Math.max(1, getPacks(Minecraft.getMinecraft().texturePackList).size()) * 20;
	}

	@Override
	public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		List<TexturePack> packs = getPacks(Minecraft.getMinecraft().texturePackList);
		for (int row = 0; row < packs.size(); row++) {
			// x is checked as well as y, because the parent passes relative coordinates even when
			// the mouse is outside this component.
			boolean hovered = relativeMouseX >= 0 && relativeMouseX < width && relativeMouseY >= row * 20 && relativeMouseY < row * 20 + 20;
			if (hovered) screenOptions.drawRect(x, y + row * 20, x + width, y + row * 20 + 18, 0x80FFFFFF);
			screenOptions.drawStringShadow(screenOptions.fontRenderer, packs.get(row).name, x + 4, y + row * 20 + 6, 0xFFFFFF);
		}
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		TexturePackList list = Minecraft.getMinecraft().texturePackList;
		List<TexturePack> packs = getPacks(list);
		int row = relativeMouseY / 20;
		// A click in the blank row of an empty list gives row 0, which is not below size 0, so
		// nothing moves.
		if (row < 0 || row >= packs.size()) return;
		// The pack is removed here and inserted at the front of the other list, so the most
		// recently moved pack is listed first there.
		getOtherPacks(list).add(0, packs.remove(row));
	}
}
