// Stand-in for the engine's pig, which the player can ride.
package net.minecraft.core.entity.animal;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.world.World;

public class MobPig extends Mob {
	public MobPig(World world) {
		super(world);
	}
}
