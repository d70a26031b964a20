// Stand-in for the engine's renderer interface: the passes of a frame.
package net.minecraft.client.render;

public interface Renderer {
	void beginRenderGame(float partialTicks);
	void endRenderGame(float partialTicks);
	void beginRenderWorld(float partialTicks);
	void endRenderWorld(float partialTicks);
	void beginRenderClouds(float partialTicks);
	void endRenderClouds(float partialTicks);
	void beginRenderParticles(float partialTicks);
	void endRenderParticles(float partialTicks);
	void reload();
	void delete();
	void create();
	int getRenderWidth();
	int getRenderHeight();
}
