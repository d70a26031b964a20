// Stand-in for the engine's camera helpers.
package net.minecraft.client.render.camera;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

public final class CameraUtil {
	/**
	 * Whether the block at the camera's eye is of the given material.
	 */
	public static boolean isUnderLiquid(Camera camera, World world, Material material, float partialTick) {
		if (camera == null || world == null) return false;
		TilePos eye = new TilePos((int) Math.floor(camera.getX(partialTick)), (int) Math.floor(camera.getY(partialTick)), (int) Math.floor(camera.getZ(partialTick)));
		return world.getBlockType(eye).getMaterial() == material;
	}
}
