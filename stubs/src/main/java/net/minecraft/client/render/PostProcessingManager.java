// Stand-in for the engine's post-processing state.
package net.minecraft.client.render;

public class PostProcessingManager {
	public boolean enabled = false;
}
