// Stand-in for the engine's world type.
package net.minecraft.core.world.type;

public class WorldType {
	public static final WorldType OVERWORLD = new WorldType();
}
