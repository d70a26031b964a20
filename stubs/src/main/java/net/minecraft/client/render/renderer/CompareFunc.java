// Stand-in for the engine's GL CompareFunc.
package net.minecraft.client.render.renderer;

public enum CompareFunc {
	LESS, LESS_EQUAL, ALWAYS
}
