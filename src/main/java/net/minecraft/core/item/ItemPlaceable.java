package net.minecraft.core.item;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An item that places its block against the face it is used on, where the block there is replaceable and the block
 * to place allows it, using up one item.
 */
public class ItemPlaceable extends Item {
	@NotNull
	public final Block<?> blockToPlace;

	public ItemPlaceable(@NotNull String name, @NotNull String textureKey, int id, @NotNull Block<?> blockToPlace) {
		super(name, textureKey, id);
		this.blockToPlace = blockToPlace;
	}

	@Override
	public boolean onUseItemOnBlock(@NotNull ItemStack stack, @Nullable Player player, @NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {
		TilePos placePos = new TilePos(tilePos).add(side);
		if (stack.stackSize <= 0 || !world.getBlockType(placePos).getMaterial().isReplaceable() || !blockToPlace.getLogic().canPlaceAt(world, placePos)) return false;
		world.setBlockTypeNotify(placePos, blockToPlace);
		stack.consumeItem(player);
		return true;
	}
}
