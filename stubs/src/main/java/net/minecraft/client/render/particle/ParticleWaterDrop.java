// Stand-in for the engine's rain drop particle.
package net.minecraft.client.render.particle;

import net.minecraft.core.world.World;

public class ParticleWaterDrop extends Particle {
	public ParticleWaterDrop(World world, double x, double y, double z, int dimension) {
		super(world, x, y, z, 0, 0, 0);
	}
}
