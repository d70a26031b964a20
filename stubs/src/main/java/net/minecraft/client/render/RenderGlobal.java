// Stand-in for the engine's world geometry renderer: draws nothing, counts full rebuilds.
package net.minecraft.client.render;

import net.minecraft.client.render.camera.Camera;
import net.minecraft.client.render.culling.CameraFrustum;
import net.minecraft.core.util.phys.HitResult;

public class RenderGlobal {
	public int allChangedCount;

	/**
	 * This stub only counts calls, while the engine's renderer rebuilds the geometry of every
	 * loaded chunk here.
	 */
	public void allChanged() {
		allChangedCount++;
	}

	public void renderSky(float partialTick) {
	}

	public void cull(CameraFrustum frustum, float partialTick) {
	}

	public void renderAurora(Camera camera, float partialTick) {
	}

	public boolean updateDirtyChunks(Camera camera) {
		return true;
	}

	public void renderEntities(Camera camera, float partialTick) {
	}

	public void drawBlockBreaking(Camera camera, HitResult.Tile hit, float partialTick) {
	}

	public void drawSelectionBox(Camera camera, HitResult hit, float partialTick) {
	}

	public void drawDebugEntityOutlines(Camera camera, float partialTick) {
	}

	public void drawDebugChunkBorders(Camera camera, float partialTick) {
	}

	public void renderClouds(float partialTick) {
	}
}
