// Stand-in for the engine's NBT library: a String tag.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag<String> {
	private String value = "";

	public StringTag() {
	}

	public StringTag(String value) {
		this.value = value;
	}

	@Override
	public byte getId() {
		return 8;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(value);
	}

	@Override
	public void read(DataInput in) throws IOException {
		value = in.readUTF();
	}
}
