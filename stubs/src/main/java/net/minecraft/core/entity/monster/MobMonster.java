// Stand-in for the engine's hostile mob base.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.world.World;

public abstract class MobMonster extends Mob {
	public MobMonster(World world) {
		super(world);
	}
}
