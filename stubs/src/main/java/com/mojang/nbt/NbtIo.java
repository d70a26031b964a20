// Stand-in for the engine's NBT library: gzip-compressed NBT files with one named root compound.
package com.mojang.nbt;

import com.mojang.nbt.tags.CompoundTag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
	public static CompoundTag readCompressed(InputStream input) throws IOException {
		if (input == null) throw new IOException("No NBT stream");
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(input))) {
			if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
			in.readUTF();
			CompoundTag tag = new CompoundTag();
			tag.read(in);
			return tag;
		}
	}

	public static void writeCompressed(CompoundTag tag, OutputStream output) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(output))) {
			out.writeByte(10);
			out.writeUTF("");
			tag.write(out);
		}
	}
}
