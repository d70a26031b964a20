// Stand-in for the engine's block: id, key, logic, ticking flag, tile entity maker and its item.
package net.minecraft.core.block;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.item.IItemConvertible;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemPlaceable;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBdc;

public class Block<T extends BlockLogic> implements IItemConvertible {
	@NotNull
	public final String key;
	private final int id;
	@NotNull
	private final T logic;
	private boolean ticking = false;
	private boolean enableStats = true;
	@Nullable
	private Supplier<TileEntity> entitySupplier;

	public Block(@NotNull String key, int id, @NotNull Function<Block<T>, T> logicMaker) {
		this.key = key;
		this.id = id;
		this.logic = logicMaker.apply(this);
		// The engine gives every block but air its item at the block's id.
		if (id != 0) new ItemPlaceable(key, "minecraft:block/" + key, id, this);
	}

	public int id() {
		return id;
	}

	@NotNull
	public T getLogic() {
		return logic;
	}

	public Block<T> setTicking(boolean ticking) {
		this.ticking = ticking;
		return this;
	}

	public boolean isTicking() {
		return ticking;
	}

	public Block<T> withEntity(@NotNull Supplier<TileEntity> supplier) {
		this.entitySupplier = supplier;
		return this;
	}

	@Nullable
	public TileEntity createTileEntity() {
		return entitySupplier == null ? null : entitySupplier.get();
	}

	public Block<T> withDisabledStats() {
		this.enableStats = false;
		return this;
	}

	public boolean getEnableStats() {
		return enableStats;
	}

	public boolean solid() {
		return logic.isSolidRender();
	}

	public boolean isSignalSource() {
		return logic.isSignalSource();
	}

	@NotNull
	public Material getMaterial() {
		return logic.material;
	}

	@NotNull
	public AABBdc getBounds() {
		return logic.bounds;
	}

	@NotNull
	public ItemStack getDefaultStack() {
		return new ItemStack(this);
	}

	@Override
	@NotNull
	public Item asItem() {
		return Item.itemsList[id];
	}
}
