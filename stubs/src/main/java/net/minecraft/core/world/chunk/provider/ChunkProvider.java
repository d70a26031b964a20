// Stand-in for the engine's chunk provider: remembers the chunk the camera is over.
package net.minecraft.core.world.chunk.provider;

public class ChunkProvider {
	public int currentChunkX, currentChunkZ;

	public void setCurrentChunkOver(int chunkX, int chunkZ) {
		currentChunkX = chunkX;
		currentChunkZ = chunkZ;
	}
}
