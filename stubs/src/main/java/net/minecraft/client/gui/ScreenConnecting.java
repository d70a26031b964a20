// Stand-in for the engine's connecting screen: the host and port it connects to; no connection is made.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScreenConnecting extends Screen {
	public final String host;
	public final int port;

	public ScreenConnecting(Minecraft mc, String host, int port) {
		this.host = host;
		this.port = port;
	}
}
