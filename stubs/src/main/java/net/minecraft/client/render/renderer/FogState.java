// Stand-in for the engine's fog state.
package net.minecraft.client.render.renderer;

public class FogState {
}
