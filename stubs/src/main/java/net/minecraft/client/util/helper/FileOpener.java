// Stand-in for the engine's "open in the file browser": there is no desktop here, so it records what it was asked
// to open.
package net.minecraft.client.util.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileOpener {
	public static final List<File> opened = new ArrayList<>();

	public static void open(File file) {
		opened.add(file);
	}
}
