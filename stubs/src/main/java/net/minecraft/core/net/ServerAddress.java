// Stand-in for the engine's server address.
package net.minecraft.core.net;

public class ServerAddress {
	private final String ip;
	private final int port;

	public ServerAddress(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public String getIP() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	@Override
	public String toString() {
		return ip + ":" + port;
	}
}
