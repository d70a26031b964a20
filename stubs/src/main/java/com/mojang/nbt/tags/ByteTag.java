// Stand-in for the engine's NBT library: a byte tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag<Byte> {
	private byte value;

	public ByteTag() {
	}

	public ByteTag(byte value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 1;
	}

	@Override
	public Byte getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readByte();
	}
}
