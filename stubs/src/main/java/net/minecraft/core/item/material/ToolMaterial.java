// Stand-in for the engine's tool materials: durability sets a tool's max damage.
package net.minecraft.core.item.material;

public class ToolMaterial {
	public static final ToolMaterial wood = new ToolMaterial(59);
	public static final ToolMaterial stone = new ToolMaterial(131);
	public static final ToolMaterial iron = new ToolMaterial(250);
	public static final ToolMaterial gold = new ToolMaterial(32);
	public static final ToolMaterial diamond = new ToolMaterial(1561);
	public static final ToolMaterial steel = new ToolMaterial(4608);

	/**
	 * Only durability is kept here, while the engine's tool materials also carry mining level,
	 * speed and damage.
	 */
	private final int durability;

	public ToolMaterial(int durability) {
		this.durability = durability;
	}

	public int getDurability() {
		return durability;
	}
}
