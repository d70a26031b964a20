// Stand-in for the engine's camera: position, rotation, field of view and frustum.
package net.minecraft.client.render.camera;

import net.minecraft.client.render.culling.CameraFrustum;

public abstract class Camera {
	protected final CameraFrustum frustum = new CameraFrustum();

	public abstract double getX(float partialTick);
	public abstract double getY(float partialTick);
	public abstract double getZ(float partialTick);
	public abstract double getXRot(float partialTick);
	public abstract double getYRot(float partialTick);

	public double getX() {
		return getX(1F);
	}

	public double getY() {
		return getY(1F);
	}

	public double getZ() {
		return getZ(1F);
	}

	public double getFov() {
		return net.minecraft.client.option.GameSettings.FOV.value;
	}

	public CameraFrustum getFrustum() {
		return frustum;
	}

	public void tick() {
	}
}
