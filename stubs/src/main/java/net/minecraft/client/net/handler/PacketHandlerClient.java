// Stand-in for the engine's client connection: the packets queued to send; no server is connected.
package net.minecraft.client.net.handler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.net.packet.Packet;

public class PacketHandlerClient {
	public final List<Packet> sendQueue = new ArrayList<>();

	public void addToSendQueue(Packet packet) {
		sendQueue.add(packet);
	}
}
