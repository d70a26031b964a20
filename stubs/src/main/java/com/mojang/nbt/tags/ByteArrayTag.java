// Stand-in for the engine's NBT library: a byte array tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteArrayTag extends Tag<byte[]> {
	private byte[] value = new byte[0];

	public ByteArrayTag() {
	}

	public ByteArrayTag(byte[] value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 7;
	}

	@Override
	public byte[] getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(value.length);
		out.write(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = new byte[in.readInt()];
		in.readFully(value);
	}
}
