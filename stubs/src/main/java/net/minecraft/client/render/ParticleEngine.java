// Stand-in for the engine's particle engine: keeps the particles added to it; draws nothing.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.camera.Camera;
import net.minecraft.client.render.particle.Particle;

public class ParticleEngine {
	public final List<Particle> particles = new ArrayList<>();

	public void add(Particle particle) {
		particles.add(particle);
	}

	public void renderLitParticles(Camera camera, float partialTick) {
	}

	public void renderParticles(Camera camera, float partialTick) {
	}
}
