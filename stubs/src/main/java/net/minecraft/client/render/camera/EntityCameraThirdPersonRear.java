// Stand-in for the engine's third-person rear camera.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraThirdPersonRear extends EntityCamera {
	public EntityCameraThirdPersonRear(Minecraft mc, Mob mob) {
		super(mc, mob);
	}
}
