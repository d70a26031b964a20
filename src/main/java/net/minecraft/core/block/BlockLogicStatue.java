/*
 * Runs a two-tile statue made of a bottom half and a top half, each a BlockLogicStatue told apart
 * by isBottom. Only the bottom half's tile entity stores the pose, the held item and the armor,
 * and the top half reaches that entity through getTileEntity by looking one tile down. A click
 * picks a hand or armor slot from where it lands, while sneaking or a click with nothing to
 * exchange cycles the pose. Removing either half drops the stored items from the bottom half and
 * clears the other half, so the pair goes away together.
 */
package net.minecraft.core.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.entity.TileEntityStatue;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.support.ISupport;
import net.minecraft.core.block.support.PartialSupport;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.IArmorItem;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockLogicStatue extends BlockLogic {

    /**
     * True for the lower tile; it decides which tile owns the entity, which armor slots a click
     * maps to, and where the partner half sits.
     */
    private final boolean isBottom;
    /**
     * Gives the item dropped when this half breaks; when it is null, getBreakResult drops nothing.
     */
    @Nullable
    public final Supplier<@NotNull Item> droppedItem;

    public BlockLogicStatue(@NotNull Block<?> block, @NotNull Material material, boolean isBottom, @Nullable Supplier<@NotNull Item> droppedItem) {
        super(block, material);
        this.isBottom = isBottom;
        this.droppedItem = droppedItem;
        // Only the bottom half gets a TileEntityStatue, so the top half holds no state of its own.
        if (isBottom) block.withEntity(TileEntityStatue::new);
        // Both halves get a box covering the whole statue: the bottom spans 0 to 2 from its own
        // tile and the top spans -1 to 1, so a click on either half hits the same two-tile shape.
        float bottom = this.isBottom ? 0 : -1f;
        float top = this.isBottom ? 2 : 1;
        this.setBlockBounds(0, bottom, 0, 1, top, 1);
    }

    @Override
    public boolean onInteracted(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Player player, @Nullable Side side, double xHit, double yHit) {
        // Resolves to the bottom half's entity even when the top half is clicked; without one, the
        // click is reported as not handled.
        @Nullable TileEntityStatue statueEntity = getTileEntity(world, tilePos);
        if (statueEntity == null) {
            return false;
        }

        // Sneaking cycles the pose and skips all item exchange, even when the hand or armor slots
        // are filled.
        if (player.isSneaking()) {
            statueEntity.nextPose();
            world.playSoundEffect(player, SoundCategory.WORLD_SOUNDS, tilePos.x() + 0.5, tilePos.y() + 0.5, tilePos.z() + 0.5, "random.scrape", 0.7f, 0.2f + world.rand.nextFloat() * 0.4f);

            return true;
        }

        @Nullable HumanArmorShape interactSlot;
        // The top face, or the upper half of the hit, picks the higher slot of this tile: LEGS on
        // the bottom tile and HEAD on the top tile; the lower half picks BOOTS or CHEST. For
        // example, yHit 0.7 on the top tile selects HEAD.
        if (side == Side.TOP || (yHit >= 0.5)) {
            interactSlot = isBottom ? HumanArmorShape.LEGS : HumanArmorShape.HEAD;
        } else if (side == Side.BOTTOM || (yHit < 0.5)) {
            interactSlot = isBottom ? HumanArmorShape.BOOTS : HumanArmorShape.CHEST;
        } else {
            interactSlot = null;
        }

        @Nullable ItemStack statueHeldItemStack = statueEntity.getHeldItem();
        @Nullable Item statueHeldItem = statueHeldItemStack != null ? statueHeldItemStack.getItem() : null;
        @Nullable ItemStack statueArmorItemStack = interactSlot != null ? statueEntity.getItemInArmorSlot(interactSlot) : null;
        @Nullable Item statueArmorItem = statueArmorItemStack != null ? statueArmorItemStack.getItem() : null;

        @Nullable ItemStack playerHeldItemStack = player.getHeldItem();
        @Nullable Item playerHeldItem = playerHeldItemStack != null ? playerHeldItemStack.getItem() : null;
        // Held armor counts as armor only if its shape matches the chosen slot, so boots used on
        // the HEAD region fall through to the hand branches and go into the statue's hand.
        boolean isPlayerHoldingArmor = playerHeldItem instanceof IArmorItem && ((IArmorItem) playerHeldItem).getArmorShape() == interactSlot;

        boolean isPlayerHandEmpty = playerHeldItem == null;
        boolean isStatueHandEmpty = statueHeldItem == null;
        boolean isStatueArmorEmpty = statueArmorItem == null;

        // Holding matching armor turns off both hand branches, so that click reaches the armor
        // branches instead.
        boolean shouldTakeItem = !isStatueHandEmpty && !isPlayerHoldingArmor;
        boolean shouldInsertItem = !isPlayerHandEmpty && !isPlayerHoldingArmor;
        // The hand branches come before the armor branches, so an empty-handed click takes the
        // held item first.
        boolean shouldTakeArmor = (interactSlot != null) && !isStatueArmorEmpty;
        boolean shouldInsertArmor = (interactSlot != null) && isPlayerHoldingArmor;

        if (shouldTakeItem && shouldInsertItem) {
            // consumeItem runs before the copy, and the copy is forced to a size of one, so the
            // statue receives exactly one item; if consuming fails nothing changes and the click
            // reports unhandled.
            if (playerHeldItemStack.consumeItem(player)) {
                @NotNull ItemStack newStack = playerHeldItemStack.copy();
                newStack.stackSize = 1;
                // In a swap, the statue's old held stack goes back to the player's inventory
                // before the new single item replaces it.
                player.inventory.insertItem(statueHeldItemStack, true);
                statueEntity.setHeldItem(newStack);
                return true;
            }
            return false;
        } else if (shouldTakeItem) {
            player.inventory.insertItem(statueHeldItemStack, true);
            statueEntity.setHeldItem(null);
            return true;
        } else if (shouldInsertItem) {
            if (playerHeldItemStack.consumeItem(player)) {
                @NotNull ItemStack newStack = playerHeldItemStack.copy();
                newStack.stackSize = 1;
                statueEntity.setHeldItem(newStack);
                return true;
            }
            return false;
        } else if (shouldTakeArmor && shouldInsertArmor) {
            // Same swap as the hand case, but for the armor slot chosen above; the old piece goes
            // to the player.
            if (playerHeldItemStack.consumeItem(player)) {
                @NotNull ItemStack newStack = playerHeldItemStack.copy();
                newStack.stackSize = 1;
                player.inventory.insertItem(statueArmorItemStack, true);
                statueEntity.setItemInArmorSlot(interactSlot, newStack);
                return true;
            }
            return false;
        } else if (shouldTakeArmor) {
            player.inventory.insertItem(statueArmorItemStack, true);
            statueEntity.setItemInArmorSlot(interactSlot, null);
            return true;
        } else if (shouldInsertArmor) {
            if (playerHeldItemStack.consumeItem(player)) {
                @NotNull ItemStack newStack = playerHeldItemStack.copy();
                newStack.stackSize = 1;
                statueEntity.setItemInArmorSlot(interactSlot, newStack);
                return true;
            }
            return false;
        }

        // Reached only when nothing can be exchanged, such as an empty player hand with an empty
        // statue hand and an empty slot; the pitch here ranges 0.2 to 0.4, against 0.2 to 0.6 for
        // a sneak click.
        statueEntity.nextPose();
        world.playSoundEffect(player, SoundCategory.WORLD_SOUNDS, tilePos.x() + 0.5, tilePos.y() + 0.5, tilePos.z() + 0.5, "random.scrape", 0.7f, 0.2f + world.rand.nextFloat() * 0.2f);
        return true;
    }

    @Override
    public boolean isCubeShaped() {
        return false;
    }

    @Override
    public boolean isSolidRender() {
        return false;
    }

    @Override
    @NotNull
    public ISupport getSupport(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
        return PartialSupport.INSTANCE;
    }

    @Nullable
    public TileEntityStatue getTileEntity(@NotNull World world, @NotNull TilePosc tilePos) {
        // The top half looks one tile down; the result is null unless that tile is still a statue
        // and holds a TileEntityStatue, so a broken pair yields null rather than a wrong entity
        // type.
        TilePosc entPos = this.isBottom ? tilePos : tilePos.down(new TilePos());
        @Nullable Block<?> block = world.getBlockType(entPos);
        if (block != null && block.getLogic() instanceof BlockLogicStatue) {
            @Nullable TileEntity tileEntity = world.getTileEntity(entPos);
            if (!(tileEntity instanceof TileEntityStatue)) return null;
            return (TileEntityStatue) tileEntity;
        } else {
            return null;
        }
    }

    @Override
    public void onRemoved(@NotNull World world, @NotNull TilePosc tilePos, int data) {
        // Only the bottom half drops items, since it alone owns the entity; the top half just
        // clears its partner.
        if (isBottom) {
            List<ItemStack> stacks = new ArrayList<>();
            @Nullable TileEntity tileEntity = world.getTileEntity(tilePos);
            if (tileEntity != null) {
                TileEntityStatue statueEntity = (TileEntityStatue) tileEntity;

                // Collects each non-null armor stack in HumanArmorShape order, then the held item,
                // and drops them all at this tile.
                for (HumanArmorShape armorShape : HumanArmorShape.values()) {
                    @Nullable ItemStack armorStack = statueEntity.getItemInArmorSlot(armorShape);

                    if (armorStack != null) {
                        stacks.add(armorStack);
                    }
                }

                @Nullable ItemStack heldItemStack = statueEntity.getHeldItem();
                if (heldItemStack != null) {
                    stacks.add(heldItemStack);
                }
            }

            for (ItemStack stack : stacks) {
                world.dropItem(tilePos, stack);
            }
        }

        // Runs for both halves, so breaking either one clears its partner.
        removeOtherHalf(world, tilePos);
    }

    @Override
    public void onNeighborChanged(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Block<?> block) {
        // A half whose partner is gone, or has become a statue half of the same kind, turns itself
        // into air.
        if (!isOtherHalf(world, getOtherHalfPos(tilePos))) {
            world.setBlockTypeNotify(tilePos, Blocks.AIR);
        }
    }

    private void removeOtherHalf(@NotNull World world, @NotNull TilePosc tilePos) {
        TilePos otherPos = getOtherHalfPos(tilePos);
        if (isOtherHalf(world, otherPos)) {
            world.setBlockTypeNotify(otherPos, Blocks.AIR);
        }
    }

    private boolean isOtherHalf(@NotNull World world, @NotNull TilePosc tilePos) {
        // Needs the other tile to be a statue with the opposite isBottom, so two stacked bottom
        // halves do not count as a pair.
        return world.getBlockType(tilePos).getLogic() instanceof BlockLogicStatue other && other.isBottom != this.isBottom;
    }

    @NotNull
    private TilePos getOtherHalfPos(@NotNull TilePosc tilePos) {
        return this.isBottom ? tilePos.up(new TilePos()) : tilePos.down(new TilePos());
    }

    @Override
    @NotNull
    public ItemStack @Nullable [] getBreakResult(@NotNull World world, @NotNull EnumDropCause dropCause, @NotNull TilePosc tilePos, int data, @Nullable TileEntity tileEntity) {
        if (droppedItem == null) {
            return null;
        }

        // Any cause except IMPROPER_TOOL drops exactly one item from the supplier; a wrong tool
        // drops nothing.
        if (dropCause != EnumDropCause.IMPROPER_TOOL) {
            return new ItemStack[]{new ItemStack(droppedItem.get())};
        }

        return null;
    }

    @Override
    public boolean canPlaceAt(@NotNull World world, @NotNull TilePosc tilePos) {
        // Placement also needs the tile above for the top half, so the highest row is refused;
        // with a world height of 256, y 255 fails here. Both this tile and the one above must then
        // pass the base check.
        if (tilePos.y() >= world.getHeightBlocks() - 1) {
            return false;
        }

        return super.canPlaceAt(world, tilePos)
                && super.canPlaceAt(world, tilePos.up(new TilePos()));
    }

    @Override
    public int getPistonPushReaction(@NotNull World world, @NotNull TilePosc tilePos) {
        return 1;
    }
}
