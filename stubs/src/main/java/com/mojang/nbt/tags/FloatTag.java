// Stand-in for the engine's NBT library: a float tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends Tag<Float> {
	private float value;

	public FloatTag() {
	}

	public FloatTag(float value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 5;
	}

	@Override
	public Float getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeFloat(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readFloat();
	}
}
