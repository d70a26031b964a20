// Stand-in for the engine's mutable block position.
package net.minecraft.core.world.pos;

import net.minecraft.core.util.helper.Side;

import org.jetbrains.annotations.NotNull;

public class TilePos implements TilePosc {
	public int x, y, z;

	public TilePos() {
	}

	public TilePos(int x, int y, int z) {
		set(x, y, z);
	}

	public TilePos(@NotNull TilePosc pos) {
		set(pos.x(), pos.y(), pos.z());
	}

	@NotNull
	public TilePos set(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	@NotNull
	public TilePos add(@NotNull Side side) {
		return set(x + side.getOffsetX(), y + side.getOffsetY(), z + side.getOffsetZ());
	}

	@NotNull
	public TilePos up() {
		return set(x, y + 1, z);
	}

	@NotNull
	public TilePos down() {
		return set(x, y - 1, z);
	}

	@Override
	public int x() {
		return x;
	}

	@Override
	public int y() {
		return y;
	}

	@Override
	public int z() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TilePosc p && p.x() == x && p.y() == y && p.z() == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
