// Stand-in for the engine's ray hit: where it hit, and a tile or an entity.
package net.minecraft.core.util.phys;

import net.minecraft.core.world.pos.TilePos;

import org.joml.Vector3dc;

public class HitResult {
	public final Vector3dc location;

	public HitResult(Vector3dc location) {
		this.location = location;
	}

	public static class Tile extends HitResult {
		public final TilePos tilePos;

		public Tile(Vector3dc location, TilePos tilePos) {
			super(location);
			this.tilePos = tilePos;
		}
	}

	public static class Entity extends HitResult {
		public final net.minecraft.core.entity.Entity entity;

		public Entity(net.minecraft.core.entity.Entity entity) {
			super(new org.joml.Vector3d(entity.x, entity.y, entity.z));
			this.entity = entity;
		}
	}
}
