// Stand-in for the engine's namespaced id ("namespace:value").
package net.minecraft.core.util.collection;

import org.jetbrains.annotations.NotNull;

public record NamespaceID(@NotNull String namespace, @NotNull String value) implements Comparable<NamespaceID> {
	public static NamespaceID getPermanent(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new NamespaceID("minecraft", id) : new NamespaceID(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override
	public int compareTo(@NotNull NamespaceID o) {
		return toString().compareTo(o.toString());
	}

	@Override
	public String toString() {
		return namespace + ":" + value;
	}
}
