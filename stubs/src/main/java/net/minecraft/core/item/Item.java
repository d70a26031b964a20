// Stand-in for the engine's item: registered by id in itemsList, with tags, stack size, container, max damage
// and the stats that createStat makes in StatList.
package net.minecraft.core.item;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Item implements IItemConvertible {
	public static final Item[] itemsList = new Item[32000];

	public final int id;
	@NotNull
	public final String key;
	@NotNull
	public final String textureKey;
	private final Set<ItemTags> tags = EnumSet.noneOf(ItemTags.class);
	private final Map<String, Stat> stats = new HashMap<>();
	private int maxStackSize = 64;
	private int maxDamage = 0;
	@Nullable
	private Item containerItem;

	public Item(@NotNull String name, @NotNull String textureKey, int id) {
		this.key = "item." + name;
		this.textureKey = textureKey;
		this.id = id;
		itemsList[id] = this;
	}

	@Nullable
	public static Item getItem(int id) {
		return id >= 0 && id < itemsList.length ? itemsList[id] : null;
	}

	@NotNull
	public Stat createStat(@NotNull String prefix, @NotNull String translationKey) {
		Stat stat = StatList.register(new Stat(prefix + "." + id, translationKey));
		stats.put(prefix, stat);
		return stat;
	}

	@Nullable
	public Stat getStat(@NotNull String prefix) {
		return stats.get(prefix);
	}

	public Item withTags(ItemTags... tags) {
		this.tags.addAll(java.util.List.of(tags));
		return this;
	}

	public boolean hasTag(@NotNull ItemTags tag) {
		return tags.contains(tag);
	}

	public Item setMaxStackSize(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}

	public int getItemStackLimit() {
		return maxStackSize;
	}

	public Item setContainerItem(@Nullable Item containerItem) {
		this.containerItem = containerItem;
		return this;
	}

	@Nullable
	public Item getContainerItem() {
		return containerItem;
	}

	public Item setMaxDamage(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public boolean isDamagable() {
		return maxDamage > 0;
	}

	@NotNull
	public ItemStack getDefaultStack() {
		return new ItemStack(this);
	}

	@Override
	@NotNull
	public Item asItem() {
		return this;
	}

	/**
	 * Using the stack on a block face; returns whether anything happened.
	 */
	public boolean onUseItemOnBlock(@NotNull ItemStack stack, @Nullable Player player, @NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {
		return false;
	}
}
