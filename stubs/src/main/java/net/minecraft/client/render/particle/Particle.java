// Stand-in for the engine's particle: where it starts and how it moves.
package net.minecraft.client.render.particle;

import net.minecraft.core.world.World;

public class Particle {
	public final World world;
	public final double x, y, z, xd, yd, zd;

	public Particle(World world, double x, double y, double z, double xd, double yd, double zd) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}
}
