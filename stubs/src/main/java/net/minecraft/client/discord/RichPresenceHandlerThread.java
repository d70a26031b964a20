// Stand-in for the engine's rich presence thread: the chat service is not reached; the thread ends at once.
package net.minecraft.client.discord;

import net.minecraft.client.Minecraft;

public class RichPresenceHandlerThread extends Thread {
	public RichPresenceHandlerThread(Minecraft mc) {
		setDaemon(true);
	}
}
