/*
 * Builds a registry, when the class loads, that maps each armored mob class to a table of ArmorBag
 * objects, one for each armor shape. MobMonsterArmored.spawnInit looks that table up by the mob's
 * exact runtime class and uses it to equip random armor. Zombies and skeletons each get a bag for
 * HEAD, CHEST, LEGS and BOOTS, and both mobs have the same entries: a null item followed by
 * leather, iron, diamond and steel pieces. Static initialization runs in textual order, so
 * ARMOR_BAGS must be declared before any field whose initializer calls register.
 */
package net.minecraft.core.entity.monster;

import java.util.HashMap;

import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.Items;

import org.jetbrains.annotations.NotNull;

public abstract class ArmorBags {
	/**
	 * The map is keyed by exact Class, so a subclass of a registered mob finds no entry unless it
	 * is registered itself. The inner maps are stored by reference, so entries added after
	 * register are still seen by lookups.
	 */
	@NotNull
	public static final HashMap<Class<? extends MobMonsterArmored<?>>, HashMap<?, ArmorBag<?>>> ARMOR_BAGS = new HashMap<>();
	@NotNull
	public static final HashMap<@NotNull HumanArmorShape, @NotNull ArmorBag<@NotNull HumanArmorShape>> ZOMBIE_ARMOR_BAGS = register(MobZombie.class, new HashMap<>());
	/**
	 * This field is final with no initializer, so it is assigned in the static block after the
	 * zombie tables are filled.
	 */
	@NotNull
	public static final HashMap<@NotNull HumanArmorShape, @NotNull ArmorBag<@NotNull HumanArmorShape>> SKELETON_ARMOR_BAGS;

	/**
	 * Registers the given map and returns that same map, so a caller can declare a field and fill
	 * it afterwards. The double cast through HashMap<?, ?> is needed because the typed map cannot
	 * be assigned directly to the wildcard value type. Registering a class twice replaces its
	 * earlier map.
	 */
	@NotNull
	public static <S extends IArmorShape> HashMap<@NotNull S, @NotNull ArmorBag<S>> register(@NotNull Class<? extends MobMonsterArmored<S>> clazz, @NotNull HashMap<@NotNull S, @NotNull ArmorBag<S>> armorBag) {
		ARMOR_BAGS.put(clazz, (HashMap<?, ArmorBag<?>>) (HashMap<?, ?>) armorBag);
		return armorBag;
	}

	static {
		ZOMBIE_ARMOR_BAGS.put(HumanArmorShape.HEAD, (new ArmorBag<>(HumanArmorShape.HEAD)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_HELMET_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_HELMET_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_HELMET_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_HELMET_STEEL, 1, 0.125F)
		));
		ZOMBIE_ARMOR_BAGS.put(HumanArmorShape.CHEST, (new ArmorBag<>(HumanArmorShape.CHEST)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_CHESTPLATE_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_CHESTPLATE_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_CHESTPLATE_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_CHESTPLATE_STEEL, 1, 0.125F)
		));
		ZOMBIE_ARMOR_BAGS.put(HumanArmorShape.LEGS, (new ArmorBag<>(HumanArmorShape.LEGS)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_LEGGINGS_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_LEGGINGS_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_LEGGINGS_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_LEGGINGS_STEEL, 1, 0.125F)
		));
		ZOMBIE_ARMOR_BAGS.put(HumanArmorShape.BOOTS, (new ArmorBag<>(HumanArmorShape.BOOTS)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_BOOTS_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_BOOTS_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_BOOTS_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_BOOTS_STEEL, 1, 0.125F)
		));

		SKELETON_ARMOR_BAGS = register(MobSkeleton.class, new HashMap<>());
		SKELETON_ARMOR_BAGS.put(HumanArmorShape.HEAD, (new ArmorBag<>(HumanArmorShape.HEAD)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_HELMET_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_HELMET_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_HELMET_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_HELMET_STEEL, 1, 0.125F)
		));
		SKELETON_ARMOR_BAGS.put(HumanArmorShape.CHEST, (new ArmorBag<>(HumanArmorShape.CHEST)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_CHESTPLATE_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_CHESTPLATE_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_CHESTPLATE_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_CHESTPLATE_STEEL, 1, 0.125F)
		));
		SKELETON_ARMOR_BAGS.put(HumanArmorShape.LEGS, (new ArmorBag<>(HumanArmorShape.LEGS)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_LEGGINGS_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_LEGGINGS_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_LEGGINGS_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_LEGGINGS_STEEL, 1, 0.125F)
		));
		SKELETON_ARMOR_BAGS.put(HumanArmorShape.BOOTS, (new ArmorBag<>(HumanArmorShape.BOOTS)
			.addEntry(null, 400, 1.F)
			.addEntry(Items.ARMOR_BOOTS_LEATHER, 30, 0.8F)
			.addEntry(Items.ARMOR_BOOTS_IRON, 10, 0.5F)
			.addEntry(Items.ARMOR_BOOTS_DIAMOND, 5, 0.125F)
			.addEntry(Items.ARMOR_BOOTS_STEEL, 1, 0.125F)
		));
	}
}
