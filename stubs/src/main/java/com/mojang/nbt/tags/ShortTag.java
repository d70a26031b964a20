// Stand-in for the engine's NBT library: a short tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag<Short> {
	private short value;

	public ShortTag() {
	}

	public ShortTag(short value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 2;
	}

	@Override
	public Short getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeShort(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readShort();
	}
}
