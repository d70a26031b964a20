// Stand-in for a game server, as far as the server browser sees one: it answers the status query on its port
// ("status" or "status icon", answered with key=value lines) and announces itself on the LAN to a host and port
// it is given. It runs no game.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

public class StatusServer implements AutoCloseable {
	private final ServerSocket socket;
	private final String version;
	private final int protocol;
	private final String motd;
	private final List<String> players;
	private final BufferedImage icon;

	public StatusServer(int port, String version, int protocol, String motd, List<String> players, BufferedImage icon) throws IOException {
		this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.version = version;
		this.protocol = protocol;
		this.motd = motd;
		this.players = players;
		this.icon = icon;
		Thread thread = new Thread(this::serve, "Status server");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				String request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
				PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8);
				out.println("version=" + version);
				out.println("protocol=" + protocol);
				out.println("motd=" + motd);
				out.println("players=" + String.join(",", players));
				if ("status icon".equals(request) && icon != null) {
					ByteArrayOutputStream png = new ByteArrayOutputStream();
					ImageIO.write(icon, "png", png);
					out.println("icon=" + Base64.getEncoder().encodeToString(png.toByteArray()));
				}
				out.println();
			} catch (IOException ignored) {
			}
		}
	}

	public void announceLan(String host, int lanPort) throws IOException {
		byte[] data = ("LAN " + getPort() + " " + motd).getBytes(StandardCharsets.UTF_8);
		try (DatagramSocket datagram = new DatagramSocket()) {
			datagram.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), lanPort));
		}
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}

	/**
	 * Arguments: port, motd, and optionally the host and LAN port to announce to.
	 */
	public static void main(String[] args) throws Exception {
		StatusServer server = new StatusServer(Integer.parseInt(args[0]), "1.0.0", 65312, args.length > 1 ? args[1] : "A server", List.of(), null);
		if (args.length > 3) server.announceLan(args[2], Integer.parseInt(args[3]));
		Thread.currentThread().join();
	}
}
