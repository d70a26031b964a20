package net.minecraft.client.gui.server;

import net.minecraft.client.gui.paged.PageComponent;

import org.jetbrains.annotations.NotNull;

/**
 * A server in a list: a click selects it, a second click on the same entry soon after joins it.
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
	public void onClick(int relativeX, int relativeY, int buttonNum) {
		if (screen.selectedEntry == entry && System.currentTimeMillis() - screen.selectedClicked < DOUBLE_CLICK_MS) {
			screen.joinEntry(entry);
		} else {
			screen.setSelectedEntry(entry);
		}
	}
}
