// Stand-in for the engine's math helpers.
package net.minecraft.core.util.helper;

import net.minecraft.core.util.phys.HitResult;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;

public final class MathHelper {
	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static int floor_float(float value) {
		return (int) Math.floor(value);
	}

	public static int ceil(double value) {
		return (int) Math.ceil(value);
	}

	public static int round(float value) {
		return Math.round(value);
	}

	/**
	 * Here sin and cos call Math.sin and Math.cos directly, unlike the engine, which reads them
	 * from a precomputed lookup table, so results can differ slightly in the low digits.
	 */
	public static float sin(float value) {
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static float sqrt(double value) {
		return (float) Math.sqrt(value);
	}

	public static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static float lerp(float from, float to, float t) {
		return from + (to - from) * t;
	}

	/**
	 * Stretches the box toward the given offset, as a swept box.
	 */
	public static AABBd aabbExpand(AABBdc box, double x, double y, double z, AABBd dest) {
		dest.set(box);
		if (x < 0) dest.minX += x; else dest.maxX += x;
		if (y < 0) dest.minY += y; else dest.maxY += y;
		if (z < 0) dest.minZ += z; else dest.maxZ += z;
		return dest;
	}

	public static AABBd aabbGrow(AABBdc box, double x, double y, double z, AABBd dest) {
		dest.setMin(box.minX() - x, box.minY() - y, box.minZ() - z);
		dest.setMax(box.maxX() + x, box.maxY() + y, box.maxZ() + z);
		return dest;
	}

	/**
	 * The first point where the segment from start to end enters the box, or null.
	 */
	@Nullable
	public static HitResult aabbClip(AABBdc box, Vector3dc start, Vector3dc end) {
		double tMin = 0, tMax = 1;
		double[] s = {start.x(), start.y(), start.z()};
		double[] d = {end.x() - start.x(), end.y() - start.y(), end.z() - start.z()};
		double[] min = {box.minX(), box.minY(), box.minZ()};
		double[] max = {box.maxX(), box.maxY(), box.maxZ()};
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1e-12) {
				if (s[i] < min[i] || s[i] > max[i]) return null;
			} else {
				double t1 = (min[i] - s[i]) / d[i];
				double t2 = (max[i] - s[i]) / d[i];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
				if (tMin > tMax) return null;
			}
		}
		return new HitResult(new Vector3d(start).lerp(end, tMin));
	}
}
