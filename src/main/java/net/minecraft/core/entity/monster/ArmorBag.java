package net.minecraft.core.entity.monster;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemArmor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A weighted table of the armor a mob may spawn with in one slot. Each entry has the highest relative height
 * (y / world height) at which it can be rolled, so 1 allows it anywhere and 0.125 only in the lowest eighth. A null
 * item means no armor.
 */
public class ArmorBag<S extends IArmorShape> {
	private record Entry(@Nullable Item item, int weight, float maxRelativeHeight) {
	}

	@NotNull
	private final S armorShape;
	private final List<Entry> entries = new ArrayList<>();

	public ArmorBag(@NotNull S armorShape) {
		this.armorShape = armorShape;
	}

	@NotNull
	public ArmorBag<S> addEntry(@Nullable Item item, int weight, float maxRelativeHeight) {
		entries.add(new Entry(item, weight, maxRelativeHeight));
		return this;
	}

	@NotNull
	public S getArmorShape() {
		return armorShape;
	}

	/**
	 * Picks by weight among the entries allowed at this height; null when the roll gives no armor.
	 */
	@Nullable
	public ItemArmor<?> getRandomItem(@NotNull Random random, int worldHeight, int y) {
		float relativeHeight = (float) y / worldHeight;
		List<Entry> allowed = entries.stream().filter(e -> relativeHeight <= e.maxRelativeHeight).toList();
		int total = allowed.stream().mapToInt(Entry::weight).sum();
		if (total <= 0) return null;
		int roll = random.nextInt(total);
		for (Entry entry : allowed) {
			roll -= entry.weight;
			if (roll < 0) return (ItemArmor<?>) entry.item;
		}
		return null;
	}
}
