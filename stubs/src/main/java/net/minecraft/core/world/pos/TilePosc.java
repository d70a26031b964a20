// Stand-in for the engine's read-only block position.
package net.minecraft.core.world.pos;

import org.jetbrains.annotations.NotNull;

public interface TilePosc {
	int x();
	int y();
	int z();

	@NotNull
	default TilePos add(int dx, int dy, int dz, @NotNull TilePos dest) {
		return dest.set(x() + dx, y() + dy, z() + dz);
	}

	@NotNull
	default TilePos up(@NotNull TilePos dest) {
		return add(0, 1, 0, dest);
	}

	@NotNull
	default TilePos down(@NotNull TilePos dest) {
		return add(0, -1, 0, dest);
	}

	@NotNull
	default TilePos north(@NotNull TilePos dest) {
		return add(0, 0, -1, dest);
	}

	@NotNull
	default TilePos south(@NotNull TilePos dest) {
		return add(0, 0, 1, dest);
	}

	@NotNull
	default TilePos west(@NotNull TilePos dest) {
		return add(-1, 0, 0, dest);
	}

	@NotNull
	default TilePos east(@NotNull TilePos dest) {
		return add(1, 0, 0, dest);
	}

	default boolean equals(int x, int y, int z) {
		return x() == x && y() == y && z() == z;
	}
}
