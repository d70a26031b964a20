// Stand-in for the engine's smoke particle.
package net.minecraft.client.render.particle;

import net.minecraft.core.world.World;

public class ParticleSmoke extends Particle {
	/**
	 * Scale and lifetime are dropped by this stub; the engine's smoke particle uses both.
	 */
	public ParticleSmoke(World world, double x, double y, double z, double xd, double yd, double zd, float scale, int lifetime) {
		super(world, x, y, z, xd, yd, zd);
	}
}
