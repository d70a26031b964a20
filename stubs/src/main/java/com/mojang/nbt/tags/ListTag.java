// Stand-in for the engine's NBT library: a list of tags of one type.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListTag extends Tag<List<Tag<?>>> implements Iterable<Tag<?>> {
	private final List<Tag<?>> tags = new ArrayList<>();

	public void addTag(@NotNull Tag<?> tag) {
		tags.add(tag);
	}

	public int tagCount() {
		return tags.size();
	}

	@Override
	public byte getId() {
		return 9;
	}

	@Override
	public List<Tag<?>> getValue() {
		return tags;
	}

	@Override
	public @NotNull Iterator<Tag<?>> iterator() {
		return tags.iterator();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(tags.isEmpty() ? 1 : tags.get(0).getId());
		out.writeInt(tags.size());
		for (Tag<?> tag : tags) tag.write(out);
	}

	@Override
	public void read(DataInput in) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		tags.clear();
		for (int i = 0; i < size; i++) {
			Tag<?> tag = Tag.create(type);
			tag.read(in);
			tags.add(tag);
		}
	}
}
