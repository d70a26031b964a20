// Stand-in for the engine's choice of chunk provider.
package net.minecraft.client.world.chunk.provider;

public enum SelectedProvider {
	THREADED, SYNCHRONOUS
}
