// Stand-in for the engine's block material: whether it is solid and whether a placement may replace it.
package net.minecraft.core.block.material;

public class Material {
	private final boolean solid;
	private final boolean replaceable;

	public Material(boolean solid, boolean replaceable) {
		this.solid = solid;
		this.replaceable = replaceable;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean isReplaceable() {
		return replaceable;
	}
}
