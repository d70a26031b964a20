// Stand-in for the engine's first-person camera.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraFirstPerson extends EntityCamera {
	public EntityCameraFirstPerson(Minecraft mc, Mob mob) {
		super(mc, mob);
	}
}
