// Stand-in for the engine's block face enum; ids 0..5 as stored in block data.
package net.minecraft.core.util.helper;

import org.jetbrains.annotations.NotNull;

public enum Side {
	NONE(-1, 0, 0, 0, Axis.NONE),
	BOTTOM(0, 0, -1, 0, Axis.Y),
	TOP(1, 0, 1, 0, Axis.Y),
	NORTH(2, 0, 0, -1, Axis.Z),
	SOUTH(3, 0, 0, 1, Axis.Z),
	WEST(4, -1, 0, 0, Axis.X),
	EAST(5, 1, 0, 0, Axis.X);

	private final int id;
	private final int offsetX, offsetY, offsetZ;
	private final Axis axis;

	Side(int id, int offsetX, int offsetY, int offsetZ, Axis axis) {
		this.id = id;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.axis = axis;
	}

	public int getId() {
		return id;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getOffsetZ() {
		return offsetZ;
	}

	@NotNull
	public Axis getAxis() {
		return axis;
	}

	public boolean isVertical() {
		return axis == Axis.Y;
	}

	@NotNull
	public Side getOpposite() {
		return switch (this) {
			case NONE -> NONE;
			case BOTTOM -> TOP;
			case TOP -> BOTTOM;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	@NotNull
	public static Side getSideById(int id) {
		for (Side side : values()) {
			if (side.id == id) return side;
		}
		return NONE;
	}
}
