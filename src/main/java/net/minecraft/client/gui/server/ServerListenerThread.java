/*
 * Runs on its own daemon thread beside the server selection screen, passing it results through
 * shared entry fields. Each pass polls the LAN socket briefly and then queries, one after another,
 * the entries marked dirty. A LAN announcement becomes a new LAN entry in the manager and sets
 * needToRefreshPages so the screen rebuilds its pages.
 */
package net.minecraft.client.gui.server;

import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.core.net.ServerAddress;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * Until keepAlive is cleared: asks each dirty entry's server for its status, and listens for servers announcing
 * themselves on the LAN. The status query is one line, "status" or "status icon"; the answer is "key=value" lines
 * (version, protocol, motd, players as a comma list, icon as a Base64 PNG). A LAN announcement is a datagram
 * "LAN <port> <motd>" sent to the port in the system property minecraft.lanPort (default 4445).
 */
public class ServerListenerThread extends Thread {
	private static final Logger LOGGER = LogUtils.getLogger();
	public static final String LAN_PORT_PROPERTY = "minecraft.lanPort";
	public static final int TIMEOUT_MS = 1000;

	@NotNull
	private final ScreenSelectServer screen;
	/**
	 * Volatile, since another thread clears it; it is checked once per pass, so a pass in progress
	 * finishes first.
	 */
	public volatile boolean keepAlive = true;

	public ServerListenerThread(@NotNull ScreenSelectServer screen) {
		this.screen = screen;
		setName("Server Listener");
		// As a daemon it does not keep the JVM running on exit.
		setDaemon(true);
	}

	public static int getLanPort() {
		// Integer.getInteger returns 4445 when the property is unset or not a number.
		return Integer.getInteger(LAN_PORT_PROPERTY, 4445);
	}

	@Override
	public void run() {
		DatagramSocket lanSocket = null;
		try {
			lanSocket = new DatagramSocket(getLanPort());
			// A 50 ms receive timeout keeps one pass short; without a socket the loop sleeps 50 ms
			// instead.
			lanSocket.setSoTimeout(50);
		} catch (Exception e) {
			LOGGER.warn("Not listening for LAN servers: {}", e.toString());
		}
		try {
			while (keepAlive) {
				if (lanSocket != null) receiveLan(lanSocket);
				// Queries run on this thread in turn, each taking up to one second to connect and
				// one per read.
				for (ServerEntry entry : takeDirtyEntries()) {
					query(entry);
				}
				if (lanSocket == null) Thread.sleep(50);
			}
		} catch (InterruptedException ignored) {
		} finally {
			if (lanSocket != null) lanSocket.close();
		}
	}

	/**
	 * Flags are cleared while the lock is held, and the queries run after it is released. An entry
	 * marked dirty again during its query is taken on the next pass.
	 */
	private List<ServerEntry> takeDirtyEntries() {
		List<ServerEntry> dirty = new ArrayList<>();
		screen.serverManager.idToEntryLock.lock();
		try {
			for (ServerEntry entry : screen.serverManager.idToEntryMap.values()) {
				if (entry.dirty) {
					entry.dirty = false;
					dirty.add(entry);
				}
			}
		} finally {
			screen.serverManager.idToEntryLock.unlock();
		}
		return dirty;
	}

	private void receiveLan(DatagramSocket socket) {
		// A datagram longer than 1024 bytes is cut to the buffer's length.
		byte[] buffer = new byte[1024];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return;
		} catch (Exception e) {
			LOGGER.warn("LAN listener failed: {}", e.toString());
			return;
		}
		// A limit of 3 keeps spaces in the motd: "LAN 1234 My world" splits into "LAN", "1234" and
		// "My world".
		String[] parts = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split(" ", 3);
		if (parts.length < 2 || !parts[0].equals("LAN")) return;
		// The host is the sender's address; the port is the announced text.
		String address = packet.getAddress().getHostAddress() + ":" + parts[1].trim();
		// Without a motd the address also serves as the name.
		if (screen.serverManager.addLan(address, parts.length > 2 ? parts[2] : address)) screen.needToRefreshPages = true;
	}

	/**
	 * Fills the entry from its server's answer; an unreachable server says so in its motd.
	 */
	public static void query(@NotNull ServerEntry entry) {
		ServerAddress address = entry.getServerAddress();
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(address.getIP(), address.getPort()), TIMEOUT_MS);
			socket.setSoTimeout(TIMEOUT_MS);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
			// The icon is asked for only while requestIcon is set, which the icon line clears.
			out.println(entry.requestIcon ? "status icon" : "status");
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			// An empty line or the end of the stream ends the answer.
			while ((line = in.readLine()) != null && !line.isEmpty()) {
				int separator = line.indexOf('=');
				if (separator < 0) continue;
				String value = line.substring(separator + 1);
				switch (line.substring(0, separator)) {
					case "version" -> entry.version = value;
					// A protocol value that is not a number throws and ends in the catch below.
					case "protocol" -> entry.protocolVersion = Integer.parseInt(value);
					case "motd" -> entry.motd = value;
					case "players" -> entry.players = value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
					case "icon" -> {
						// ImageIO.read gives null when the bytes are no readable image.
						entry.queuedIcon = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(value)));
						entry.requestIcon = false;
					}
					default -> {
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a parse error midway, replaces version, players and motd.
			entry.version = null;
			entry.players = new ArrayList<>();
			entry.motd = "Can't reach server";
		}
	}
}
