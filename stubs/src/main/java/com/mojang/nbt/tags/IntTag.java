// Stand-in for the engine's NBT library: a int tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends Tag<Integer> {
	private int value;

	public IntTag() {
	}

	public IntTag(int value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 3;
	}

	@Override
	public Integer getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readInt();
	}
}
