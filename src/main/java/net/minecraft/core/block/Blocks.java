/*
 * Each block is made through register, which builds a Block from a key, an id and a factory for
 * its logic, stores it in blocksList at that id and returns it for the matching static field. init
 * runs once, guarded by hasInit. getBlock reads the array back with a range check. Statue blocks
 * are given lambdas that read Items fields when called, rather than those fields' values now,
 * because Items.init has not run yet.
 */
package net.minecraft.core.block;

import java.util.function.Function;

import net.minecraft.core.block.material.Materials;
import net.minecraft.core.item.Items;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The block registry. init() creates every block with its logic and files it in blocksList under its id; block
 * ids lie below 16384, where the item ids begin. Must run before Items.init(), which reads these fields.
 */
public final class Blocks {
	/**
	 * Indexed directly by block id; slots with no registered block stay null, so callers of
	 * getBlock must handle null.
	 */
	public static final Block<?>[] blocksList = new Block<?>[16384];

	/**
	 * Every block field is null until init has run.
	 */
	public static Block<?> AIR;
	public static Block<?> BEDROCK;
	public static Block<?> SAND;
	public static Block<?> GRAVEL;
	public static Block<?> GLASS;
	public static Block<?> GRASS_RETRO;
	public static Block<?> BLOCK_CLAY;
	public static Block<?> MUD;
	public static Block<?> DIRT_SCORCHED_RICH;
	public static Block<?> SOULSAND;
	public static Block<?> BRIMSAND;
	public static Block<?> MAGMA;
	public static Block<?> PUMPKIN_REDSTONE;
	public static Block<?> CROPS_WHEAT;
	public static Block<?> CROPS_PUMPKIN;
	public static Block<?> SUGARCANE;
	public static Block<?> CAKE;
	public static Block<?> DOOR_PLANKS_OAK_BOTTOM;
	public static Block<?> DOOR_PLANKS_OAK_TOP;
	public static Block<?> DOOR_IRON_BOTTOM;
	public static Block<?> DOOR_IRON_TOP;
	public static Block<?> DOOR_PLANKS_PAINTED_BOTTOM;
	public static Block<?> DOOR_PLANKS_PAINTED_TOP;
	public static Block<?> DOOR_GLASS_BOTTOM;
	public static Block<?> DOOR_GLASS_TOP;
	public static Block<?> DOOR_STEEL_BOTTOM;
	public static Block<?> DOOR_STEEL_TOP;
	public static Block<?> LANTERN_FIREFLY_GREEN;
	public static Block<?> LANTERN_FIREFLY_BLUE;
	public static Block<?> LANTERN_FIREFLY_ORANGE;
	public static Block<?> LANTERN_FIREFLY_RED;
	public static Block<?> BASKET;
	public static Block<?> SEAT;
	public static Block<?> ROPE;
	public static Block<?> PUMPKIN_PIE;
	public static Block<?> JAR_BUTTERFLY_BLUE;
	public static Block<?> JAR_BUTTERFLY_ORANGE;
	public static Block<?> JAR_BUTTERFLY_PINK;
	public static Block<?> JAR_BUTTERFLY_SILVER;
	public static Block<?> FLUID_WATER_FLOWING;
	public static Block<?> FLUID_LAVA_FLOWING;
	public static Block<?> FLUID_LAVA_STILL;
	public static Block<?> REPEATER_IDLE;
	public static Block<?> REPEATER_ACTIVE;
	public static Block<?> MATCHER;
	public static Block<?> MATCHER_ACTIVE;
	public static Block<?> THERMAL_VENT;
	public static Block<?> WIRE_REDSTONE;
	public static Block<?> STATUE_STONE_LOWER;
	public static Block<?> STATUE_STONE_UPPER;
	public static Block<?> STATUE_BASALT_LOWER;
	public static Block<?> STATUE_BASALT_UPPER;
	public static Block<?> STATUE_LIMESTONE_LOWER;
	public static Block<?> STATUE_LIMESTONE_UPPER;
	public static Block<?> STATUE_GRANITE_LOWER;
	public static Block<?> STATUE_GRANITE_UPPER;
	public static Block<?> STATUE_MARBLE_LOWER;
	public static Block<?> STATUE_MARBLE_UPPER;
	public static Block<?> STATUE_PIGMAN_LOWER;
	public static Block<?> STATUE_PIGMAN_UPPER;

	/**
	 * Set before any registration, so a second call to init, even one made while init is still
	 * running, returns at once instead of registering again.
	 */
	private static boolean hasInit = false;

	/**
	 * Negative ids and ids of 16384 or more give null rather than an array exception; ids in range
	 * but never registered, such as 60, also give null.
	 */
	@Nullable
	public static Block<?> getBlock(int id) {
		return id >= 0 && id < blocksList.length ? blocksList[id] : null;
	}

	/**
	 * The factory's argument type is Block<T>, so each logic object is made for the block it
	 * belongs to; the array store throws ArrayIndexOutOfBoundsException for an id outside 0 to
	 * 16383.
	 */
	@NotNull
	private static <T extends BlockLogic> Block<T> register(@NotNull String key, int id, @NotNull Function<Block<T>, T> logic) {
		Block<T> block = new Block<>(key, id, logic);
		// Overwrites whatever was at this id without a check, so two registrations with one id
		// leave only the later one in blocksList, while both fields keep their own Block.
		blocksList[id] = block;
		return block;
	}

	public static void init() {
		if (hasInit) return;
		hasInit = true;

		// Ids run from 0 to 59 without gaps, and each field holds the same Block object that
		// blocksList holds at its id.
		AIR = register("air", 0, b -> new BlockLogic(b, Materials.AIR));
		BEDROCK = register("bedrock", 1, b -> new BlockLogic(b, Materials.STONE));
		SAND = register("sand", 2, b -> new BlockLogic(b, Materials.SAND));
		GRAVEL = register("gravel", 3, b -> new BlockLogic(b, Materials.SAND));
		GLASS = register("glass", 4, b -> new BlockLogic(b, Materials.GLASS));
		GRASS_RETRO = register("grass.retro", 5, b -> new BlockLogic(b, Materials.DIRT));
		BLOCK_CLAY = register("block.clay", 6, b -> new BlockLogic(b, Materials.DIRT));
		MUD = register("mud", 7, b -> new BlockLogic(b, Materials.DIRT));
		DIRT_SCORCHED_RICH = register("dirt.scorched.rich", 8, b -> new BlockLogic(b, Materials.DIRT));
		SOULSAND = register("soulsand", 9, b -> new BlockLogic(b, Materials.SAND));
		BRIMSAND = register("brimsand", 10, b -> new BlockLogic(b, Materials.SAND));
		MAGMA = register("magma", 11, b -> new BlockLogic(b, Materials.STONE));
		PUMPKIN_REDSTONE = register("pumpkin.redstone", 12, b -> new BlockLogic(b, Materials.WOOD));
		CROPS_WHEAT = register("crops.wheat", 13, b -> new BlockLogic(b, Materials.PLANT));
		CROPS_PUMPKIN = register("crops.pumpkin", 14, b -> new BlockLogic(b, Materials.PLANT));
		SUGARCANE = register("sugarcane", 15, b -> new BlockLogic(b, Materials.PLANT));
		CAKE = register("cake", 16, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_PLANKS_OAK_BOTTOM = register("door.planks.oak.bottom", 17, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_PLANKS_OAK_TOP = register("door.planks.oak.top", 18, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_IRON_BOTTOM = register("door.iron.bottom", 19, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_IRON_TOP = register("door.iron.top", 20, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_PLANKS_PAINTED_BOTTOM = register("door.planks.painted.bottom", 21, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_PLANKS_PAINTED_TOP = register("door.planks.painted.top", 22, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_GLASS_BOTTOM = register("door.glass.bottom", 23, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_GLASS_TOP = register("door.glass.top", 24, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_STEEL_BOTTOM = register("door.steel.bottom", 25, b -> new BlockLogic(b, Materials.DECORATION));
		DOOR_STEEL_TOP = register("door.steel.top", 26, b -> new BlockLogic(b, Materials.DECORATION));
		LANTERN_FIREFLY_GREEN = register("lantern.firefly.green", 27, b -> new BlockLogic(b, Materials.DECORATION));
		LANTERN_FIREFLY_BLUE = register("lantern.firefly.blue", 28, b -> new BlockLogic(b, Materials.DECORATION));
		LANTERN_FIREFLY_ORANGE = register("lantern.firefly.orange", 29, b -> new BlockLogic(b, Materials.DECORATION));
		LANTERN_FIREFLY_RED = register("lantern.firefly.red", 30, b -> new BlockLogic(b, Materials.DECORATION));
		BASKET = register("basket", 31, b -> new BlockLogic(b, Materials.DECORATION));
		SEAT = register("seat", 32, b -> new BlockLogic(b, Materials.DECORATION));
		ROPE = register("rope", 33, b -> new BlockLogic(b, Materials.DECORATION));
		PUMPKIN_PIE = register("pumpkin.pie", 34, b -> new BlockLogic(b, Materials.DECORATION));
		JAR_BUTTERFLY_BLUE = register("jar.butterfly.blue", 35, b -> new BlockLogic(b, Materials.DECORATION));
		JAR_BUTTERFLY_ORANGE = register("jar.butterfly.orange", 36, b -> new BlockLogic(b, Materials.DECORATION));
		JAR_BUTTERFLY_PINK = register("jar.butterfly.pink", 37, b -> new BlockLogic(b, Materials.DECORATION));
		JAR_BUTTERFLY_SILVER = register("jar.butterfly.silver", 38, b -> new BlockLogic(b, Materials.DECORATION));
		// Fluids keep no statistics.
		FLUID_WATER_FLOWING = register("fluid.water.flowing", 39, b -> new BlockLogic(b, Materials.WATER)).withDisabledStats();
		FLUID_LAVA_FLOWING = register("fluid.lava.flowing", 40, b -> new BlockLogic(b, Materials.LAVA)).withDisabledStats();
		FLUID_LAVA_STILL = register("fluid.lava.still", 41, b -> new BlockLogic(b, Materials.LAVA)).withDisabledStats();
		// The idle and active repeaters share one logic class and differ only in the boolean
		// passed to it.
		REPEATER_IDLE = register("repeater.idle", 42, b -> new BlockLogicRepeater(b, false));
		REPEATER_ACTIVE = register("repeater.active", 43, b -> new BlockLogicRepeater(b, true));
		// The two matcher blocks get identical logic arguments; only their key and id tell them
		// apart.
		MATCHER = register("matcher", 44, b -> new BlockLogicAxisAligned(b, Materials.STONE));
		MATCHER_ACTIVE = register("matcher.active", 45, b -> new BlockLogicAxisAligned(b, Materials.STONE));
		// Constructor references work here because these logic classes are built from the block
		// alone.
		THERMAL_VENT = register("thermal.vent", 46, BlockLogicThermalVent::new);
		WIRE_REDSTONE = register("wire.redstone", 47, BlockLogicWireRedstone::new);
		// Either half of a statue drops its statue item; the other half goes without a drop.
		STATUE_STONE_LOWER = register("statue.stone.lower", 48, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_STONE));
		// The lambda reads Items.STATUE_STONE when it is invoked, not now; Items.init runs after
		// this method, so reading the field directly here would capture null.
		STATUE_STONE_UPPER = register("statue.stone.upper", 49, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_STONE));
		// Each statue material takes two neighbouring ids, the lower half even and the upper half
		// odd: basalt is 50 and 51, marble 56 and 57.
		STATUE_BASALT_LOWER = register("statue.basalt.lower", 50, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_BASALT));
		STATUE_BASALT_UPPER = register("statue.basalt.upper", 51, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_BASALT));
		STATUE_LIMESTONE_LOWER = register("statue.limestone.lower", 52, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_LIMESTONE));
		STATUE_LIMESTONE_UPPER = register("statue.limestone.upper", 53, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_LIMESTONE));
		STATUE_GRANITE_LOWER = register("statue.granite.lower", 54, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_GRANITE));
		STATUE_GRANITE_UPPER = register("statue.granite.upper", 55, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_GRANITE));
		STATUE_MARBLE_LOWER = register("statue.marble.lower", 56, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_MARBLE));
		STATUE_MARBLE_UPPER = register("statue.marble.upper", 57, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_MARBLE));
		STATUE_PIGMAN_LOWER = register("statue.pigman.lower", 58, b -> new BlockLogicStatue(b, Materials.STONE, true, () -> Items.STATUE_PIGMAN));
		STATUE_PIGMAN_UPPER = register("statue.pigman.upper", 59, b -> new BlockLogicStatue(b, Materials.STONE, false, () -> Items.STATUE_PIGMAN));
	}
}
