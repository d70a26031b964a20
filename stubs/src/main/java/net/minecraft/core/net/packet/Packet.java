// Stand-in for the engine's network packet.
package net.minecraft.core.net.packet;

public abstract class Packet {
}
