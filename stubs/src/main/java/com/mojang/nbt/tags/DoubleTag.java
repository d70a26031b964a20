// Stand-in for the engine's NBT library: a double tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag<Double> {
	private double value;

	public DoubleTag() {
	}

	public DoubleTag(double value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 6;
	}

	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeDouble(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readDouble();
	}
}
