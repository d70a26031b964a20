// Stand-in for the engine's packet that renames the item in a slot.
package net.minecraft.core.net.packet;

public class PacketSetItemName extends Packet {
	public final int slot;
	public final String name;

	public PacketSetItemName(int slot, String name) {
		this.slot = slot;
		this.name = name;
	}
}
