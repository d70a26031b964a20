// Stand-in for the engine's empty world of the model viewer.
package net.minecraft.client.world;

import net.minecraft.core.world.World;

public class WorldEmpty extends World {
	public static final WorldEmpty INSTANCE = new WorldEmpty();
}
