// Stand-in for the engine's NBT library: a long tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends Tag<Long> {
	private long value;

	public LongTag() {
	}

	public LongTag(long value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 4;
	}

	@Override
	public Long getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeLong(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readLong();
	}
}
