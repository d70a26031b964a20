// Stand-in for the engine's NBT library: named tags in one compound.
package com.mojang.nbt.tags;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompoundTag extends Tag<Map<String, Tag<?>>> {
	private final Map<String, Tag<?>> tags = new LinkedHashMap<>();

	public void put(@NotNull String key, @NotNull Tag<?> tag) {
		tags.put(key, tag);
	}

	public void putByte(String key, byte value) {
		put(key, new ByteTag(value));
	}

	public void putShort(String key, short value) {
		put(key, new ShortTag(value));
	}

	public void putInt(String key, int value) {
		put(key, new IntTag(value));
	}

	public void putLong(String key, long value) {
		put(key, new LongTag(value));
	}

	public void putFloat(String key, float value) {
		put(key, new FloatTag(value));
	}

	public void putDouble(String key, double value) {
		put(key, new DoubleTag(value));
	}

	public void putString(String key, String value) {
		put(key, new StringTag(value));
	}

	public void putByteArray(String key, byte[] value) {
		put(key, new ByteArrayTag(value));
	}

	public void putBoolean(String key, boolean value) {
		putByte(key, (byte) (value ? 1 : 0));
	}

	public void putList(String key, ListTag value) {
		put(key, value);
	}

	public void putCompound(String key, CompoundTag value) {
		put(key, value);
	}

	public boolean containsKey(String key) {
		return tags.containsKey(key);
	}

	@Nullable
	public Tag<?> getTag(String key) {
		return tags.get(key);
	}

	private Number number(String key) {
		Tag<?> tag = tags.get(key);
		// Any numeric tag is converted here and anything else reads as 0; the library's getters
		// cast to the exact tag type, so a mismatched tag throws ClassCastException and only a
		// missing key gives 0.
		return tag != null && tag.getValue() instanceof Number n ? n : 0;
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public short getShort(String key) {
		return number(key).shortValue();
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public long getLong(String key) {
		return number(key).longValue();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.getValue() : "";
	}

	@Nullable
	public ListTag getList(String key) {
		return tags.get(key) instanceof ListTag l ? l : null;
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	public Map<String, Tag<?>> getValue() {
		return tags;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag<?>> e : tags.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public void read(DataInput in) throws IOException {
		tags.clear();
		byte type;
		while ((type = in.readByte()) != 0) {
			String name = in.readUTF();
			Tag<?> tag = Tag.create(type);
			tag.read(in);
			tags.put(name, tag);
		}
	}
}
