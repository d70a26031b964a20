// Stand-in for the engine's frame profiler: keeps the current section name.
package net.minecraft.core.util.debug;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Debug {
	private static final Deque<String> sections = new ArrayDeque<>();

	public static void push(String section) {
		sections.push(section);
	}

	public static void change(String section) {
		if (!sections.isEmpty()) sections.pop();
		sections.push(section);
	}

	public static void pop() {
		if (!sections.isEmpty()) sections.pop();
	}
}
