/*
 * Holds one server's saved settings beside status fields that the listener thread writes and the
 * screen reads, which is why those fields are volatile. The typed address is parsed into a
 * ServerAddress on first use and cached.
 */
package net.minecraft.client.gui.server;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.net.ServerAddress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A server in the lists: its address and name as the player entered them, and what its last status query said.
 */
public class ServerEntry {
	public static final int DEFAULT_PORT = 25565;

	@NotNull
	public final UUID id;
	@NotNull
	public String address;
	@Nullable
	public String overrideName;
	public boolean showIp = true;
	/**
	 * Set to ask the listener thread for a status query; that thread clears it when it takes the
	 * entry.
	 */
	public volatile boolean dirty = false;
	public volatile boolean requestIcon = false;
	@Nullable
	public ServerAddress addressResolved;
	/**
	 * The decoded image from the listener thread, kept apart from the icon texture.
	 */
	@Nullable
	public volatile BufferedImage queuedIcon;
	@Nullable
	public Texture icon;
	@Nullable
	public volatile String version;
	/**
	 * Stays -1 until a status answer carries a protocol line.
	 */
	public volatile int protocolVersion = -1;
	@Nullable
	public volatile String motd;
	@NotNull
	public volatile List<String> players = new ArrayList<>();
	public long lastPlayedTime = -1;

	public ServerEntry(@NotNull UUID id, @NotNull String address) {
		this.id = id;
		this.address = address;
	}

	@NotNull
	public String getName(@NotNull String fallback) {
		return overrideName != null ? overrideName : fallback;
	}

	@NotNull
	public ServerAddress getServerAddress() {
		if (addressResolved == null) addressResolved = parseAddress(address);
		return addressResolved;
	}

	/**
	 * "host:port", or a bare host on the default port.
	 */
	@NotNull
	public static ServerAddress parseAddress(@NotNull String address) {
		String text = address.trim();
		// The last colon splits host from port: "host:1234" gives host and port 1234. "host:abc"
		// fails to parse and ":80" has its colon at index 0, so both keep the whole text on the
		// default port.
		int colon = text.lastIndexOf(':');
		if (colon > 0) {
			try {
				return new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
			} catch (NumberFormatException ignored) {
			}
		}
		return new ServerAddress(text, DEFAULT_PORT);
	}
}
