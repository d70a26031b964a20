// Stand-in for the engine's NBT library: the base of every tag, with its binary form.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag<T> {
	public abstract byte getId();
	public abstract T getValue();
	public abstract void write(DataOutput out) throws IOException;
	public abstract void read(DataInput in) throws IOException;

	public static Tag<?> create(byte id) {
		return switch (id) {
			case 1 -> new ByteTag();
			case 2 -> new ShortTag();
			case 3 -> new IntTag();
			case 4 -> new LongTag();
			case 5 -> new FloatTag();
			case 6 -> new DoubleTag();
			case 7 -> new ByteArrayTag();
			case 8 -> new StringTag();
			case 9 -> new ListTag();
			case 10 -> new CompoundTag();
			// The NBT format defines id 0 as the end marker, but this stub has no class for it, so
			// 0 throws here just as ids above 10 do; CompoundTag.read checks for 0 itself before
			// it calls create.
			default -> throw new IllegalArgumentException("Unknown tag id " + id);
		};
	}

	@Override
	public String toString() {
		return String.valueOf(getValue());
	}
}
