package net.minecraft.client.gui.server;

import net.minecraft.client.gui.paged.PageComponent;
import net.minecraft.client.render.font.Font;

import org.jetbrains.annotations.NotNull;

/**
 * A server in a list, drawn as its name, its address unless hidden and its status line, the selected one marked: a
 * click selects it, a second click on the same entry soon after joins it.
 */
public class ServerEntryComponent implements PageComponent {
	public static final long DOUBLE_CLICK_MS = 500;

	@NotNull
	private final ScreenSelectServer screen;
	@NotNull
	public final ServerEntry entry;

	public ServerEntryComponent(@NotNull ScreenSelectServer screen, @NotNull ServerEntry entry) {
		this.screen = screen;
		this.entry = entry;
	}

	@Override
	public int getHeight() {
		return 36;
	}

	@Override
	public void render(int x, int y, int width, int mouseX, int mouseY) {
		if (screen.selectedEntry == entry) screen.drawRect(x, y, x + width, y + getHeight() - 2, 0x80FFFFFF);
		Font font = screen.mc.font;
		screen.drawStringShadow(font, entry.getName("Unknown"), x + 4, y + 2, 0xFFFFFF);
		if (entry.showIp) screen.drawStringShadow(font, entry.address, x + 4, y + 13, 0xA0A0A0);
		if (entry.motd != null) screen.drawStringShadow(font, entry.motd, x + 4, y + 24, 0xE0E0E0);
	}

	@Override
	public void onClick(int relativeX, int relativeY, int buttonNum) {
		if (screen.selectedEntry == entry && System.currentTimeMillis() - screen.selectedClicked < DOUBLE_CLICK_MS) {
			screen.joinEntry(entry);
		} else {
			screen.setSelectedEntry(entry);
		}
	}
}
