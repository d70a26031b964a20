// Stand-in for the engine's material table.
package net.minecraft.core.block.material;

public final class Materials {
	public static final Material AIR = new Material(false, true);
	public static final Material WATER = new Material(false, true);
	public static final Material LAVA = new Material(false, true);
	public static final Material STONE = new Material(true, false);
	public static final Material BASALT = new Material(true, false);
	public static final Material DIRT = new Material(true, false);
	public static final Material SAND = new Material(true, false);
	public static final Material GLASS = new Material(true, false);
	public static final Material WOOD = new Material(true, false);
	public static final Material PLANT = new Material(false, false);
	public static final Material DECORATION = new Material(false, false);
}
