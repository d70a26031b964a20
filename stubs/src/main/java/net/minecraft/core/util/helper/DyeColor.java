// Stand-in for the engine's dye colours; itemMeta is the dye item's meta value.
package net.minecraft.core.util.helper;

public enum DyeColor {
	BLACK(0), RED(1), GREEN(2), BROWN(3), BLUE(4), PURPLE(5), CYAN(6), SILVER(7),
	GRAY(8), PINK(9), LIME(10), YELLOW(11), LIGHT_BLUE(12), MAGENTA(13), ORANGE(14), WHITE(15);

	public final int itemMeta;

	DyeColor(int itemMeta) {
		this.itemMeta = itemMeta;
	}
}
