// Stand-in for the engine's camera of a mob asleep in a bed.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraSleeping extends EntityCamera {
	public EntityCameraSleeping(Minecraft mc, Mob mob, int bedX, int bedY, int bedZ, double x, double y, double z, double yRot, double xRot) {
		super(mc, mob);
	}
}
