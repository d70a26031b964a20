// Stand-in for the engine's third-person front camera.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraThirdPersonFront extends EntityCamera {
	public EntityCameraThirdPersonFront(Minecraft mc, Mob mob) {
		super(mc, mob);
	}
}
