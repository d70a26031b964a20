// Stand-in for the engine's photo mode isometric camera.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraIsometric extends EntityCamera {
	public EntityCameraIsometric(Minecraft mc, Mob mob) {
		super(mc, mob);
	}
}
