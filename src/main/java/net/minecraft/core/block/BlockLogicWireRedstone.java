/*
 * Implements redstone wire: each wire keeps a power level of 0 to 15 in the low four bits of its
 * block data and a four-bit connection mask in the high four bits. On the server, a neighbor
 * change either goes to the world's wire handler or to updatePowerStrength, which recomputes power
 * from outside sources and nearby wires and recurses into neighboring wires whose power no longer
 * matches. Positions to notify are gathered in toUpdate during that recursion and notified only
 * after it ends. isEmittingSignal decides which sides a powered wire feeds, using shouldConnectTo
 * and shouldConnectToDiagonal, and rewrites the connection bits when it is given a World. The
 * shouldSignal field is cleared while a wire asks for neighbor signal, so wires do not count each
 * other as outside power.
 */
package net.minecraft.core.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.block.support.ISupport;
import net.minecraft.core.block.support.ISupportable;
import net.minecraft.core.block.support.PartialSupport;
import net.minecraft.core.current.util.BlockState;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.Axis;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBdc;

/**
 * This class is to handle the logic for redstone wires.
 */
public class BlockLogicWireRedstone extends BlockLogic implements ISupportable {
    /**
     * Power runs from SIGNAL_MIN to SIGNAL_MAX, so every level fits in the four bits of
     * MASK_POWER.
     */
    public static final int SIGNAL_MIN = 0;
    public static final int SIGNAL_MAX = 15;
    public static final int SIGNAL_STEP = 1;
    /**
     * After shifting right by 4, isEmittingSignal stores north as 0b0001, south as 0b0010, west as
     * 0b0100 and east as 0b1000.
     */
    public static final int MASK_DIRECTION = 0b11110000; // indicates if the line is going south/west/etc.
    public static final int MASK_POWER     = 0b00001111; // indicates the redstone power of the wire.

    /**
     * Shared by every wire position this logic object serves, not kept per tile.
     * updatePowerStrength sets it false only around hasNeighborSignal, so isEmittingSignal,
     * isEmittingDirectSignal and isSignalSource all report no signal for wires during that query.
     * Wire-to-wire power is then read only through checkTarget.
     */
    private boolean shouldSignal = true;
    /**
     * Filled by the recursive updatePowerStrength and drained by the two-argument overload, so
     * neighbor notifications go out after the whole recursion has finished rather than in the
     * middle of it.
     */
    private final Set<TilePos> toUpdate = new HashSet<>();

    public BlockLogicWireRedstone(@NotNull Block<?> block) {
        super(block, Materials.DECORATION);
        // The box is one sixteenth of a block high (0.0625). animationTick uses the same height
        // for its particles.
        setBlockBounds(0f, 0f, 0f, 1f, 0.0625f, 1f);
    }


    /**
     * Returns the collision box of the wire. Wires have none.
     *
     * @param source Block source.
     * @param tilePos    Coordinate.
     * @return Always null.
     */
    @Override
    public @Nullable AABBdc getCollisionAABB(@NotNull WorldSource source, @NotNull TilePosc tilePos) {
        return null;
    }

    @Override
    public boolean isSolidRender() {
        return false;
    }

    @Override
    public boolean isCubeShaped() {
        return false;
    }

    @Override
    public @NotNull ISupport getSupport(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
        // Every side returns the same PartialSupport; getSupportConstraint is the method that
        // tells the bottom apart.
        return PartialSupport.INSTANCE;
    }

    @Override
    public boolean canPlaceAt(@NotNull World world, @NotNull TilePosc tilePos) {
        // onNeighborChanged also calls this check, and a wire that fails it is dropped as dust and
        // replaced with air.
        return isSupported(world, tilePos, Side.BOTTOM);
    }

    /**
     * Update the wire power strength.
     * @param world World.
     * @param tilePos   Coordinate on redstone wire.
     */
    private void updatePowerStrength(@NotNull World world, @NotNull TilePosc tilePos) {
        // Passing the same position as both current and previous means no neighbor is skipped,
        // because no neighbor can equal the wire's own position.
        this.updatePowerStrength(world, tilePos, tilePos);
        // The set is copied and cleared before notifying. Each notification can re-enter
        // onNeighborChanged and this method, which adds to and clears the same set, and iterating
        // the live HashSet meanwhile would throw ConcurrentModificationException.
        ArrayList<TilePos> toUpdate = new ArrayList<>(this.toUpdate);
        this.toUpdate.clear();
        for (TilePos pos : toUpdate) {
            world.notifyBlocksOfNeighborChange(pos, this.block);
        }

    }

    /**
     * Writes the data only when the block now at the position passes the condition. A render
     * update is marked only when setBlockData returns true.
     */
    private void transmutate(Predicate<Block<?>> condition, @NotNull World world, @NotNull TilePosc curPos, int data) {
        @NotNull Block<?> block = world.getBlockType(curPos);
        if (!condition.test(block))
            return;

        if (world.setBlockData(curPos, data))
            world.markBlockNeedsUpdate(curPos);
    }

    /**
     * Handy function to update the power strength of a wire.
     * @param world Current world.
     * @param curPos Coordinate of the wire to update.
     * @param lastPos Coordinate of the source/previous wire.
     */
    private void updatePowerStrength(@NotNull World world, @NotNull TilePosc curPos, @NotNull TilePosc lastPos) {
        // Only the power bits are compared later, so direction-bit changes alone never start
        // propagation.
        int strength = world.getBlockData(curPos) & MASK_POWER;
        int newStrength = 0;
        shouldSignal = false;
        // Because shouldSignal is false here, this counts only non-wire sources such as blocks
        // that emit signal.
        boolean hasNeighborSignal = world.hasNeighborSignal(curPos);
        shouldSignal = true;
        TilePos queryPos = new TilePos();
        if (hasNeighborSignal) {
            // Power from a non-wire neighbor always sets the wire to the full SIGNAL_MAX.
            newStrength = SIGNAL_MAX;
        }
        else {
            // Looks at the four horizontal neighbors in turn: x-1, x+1, z-1, z+1. The neighbor at
            // lastPos is skipped so the wire that started this update does not feed its own power
            // back.
            for (int i = 0; i < 4; ++i) {
                int checkX = curPos.x();
                int checkY = curPos.y();
                int checkZ = curPos.z();

                switch (i) {
                    case 0 -> checkX--;
                    case 1 -> checkX++;
                    case 2 -> checkZ--;
                    case 3 -> checkZ++;
                }

                if (!lastPos.equals(checkX, checkY, checkZ)) {
                    newStrength = this.checkTarget(world, queryPos.set(checkX, checkY, checkZ), newStrength);
                }

                // A wire climbs onto a solid neighbor only when the block above this wire is not a
                // normal cube, so the wire on top of that cube counts. If the neighbor is not a
                // normal cube, the wire one level down beside it counts instead.
                if (world.isBlockNormalCube(queryPos.set(checkX, checkY, checkZ)) && !world.isBlockNormalCube(curPos.up(queryPos))) {
                    if (!queryPos.set(checkX, checkY + 1, checkZ).equals(lastPos)) {
                        newStrength = this.checkTarget(world, queryPos.set(checkX, checkY + 1, checkZ), newStrength);
                    }
                } else if (!world.isBlockNormalCube(queryPos.set(checkX, checkY, checkZ)) && !lastPos.equals(checkX, checkY - 1, checkZ)) {
                    newStrength = this.checkTarget(world, queryPos.set(checkX, checkY - 1, checkZ), newStrength);
                }
            }

            // Each hop loses one level. For example, a strongest neighbor wire at 15 gives 14, and
            // one at 1 gives 0. Outside power skips this branch and stays at 15.
            if (newStrength > 0) {
                --newStrength;
            } else {
                newStrength = 0;
            }
        }

        if (strength != newStrength) {
            // Keeps the current direction bits and replaces only the power bits, and writes only
            // when the block is still this wire or lava.
            transmutate(b -> b == this.block || b == Blocks.FLUID_LAVA_STILL || b == Blocks.FLUID_LAVA_FLOWING, world, curPos, newStrength | world.getBlockData(curPos) & MASK_DIRECTION);

            // Propagation pass. checkY starts one level below the wire and, if the side neighbor
            // is a normal cube, moves two up to the block above that cube, matching the climb and
            // drop links used for reading power.
            for (int i = 0; i < 4; ++i) {
                int checkX = curPos.x();
                int checkY = curPos.y() - 1;
                int checkZ = curPos.z();

                switch (i) {
                    case 0 -> checkX--;
                    case 1 -> checkX++;
                    case 2 -> checkZ--;
                    case 3 -> checkZ++;
                }

                if (world.isBlockNormalCube(queryPos.set(checkX, curPos.y(), checkZ))) {
                    checkY += 2;
                }

                // With -1 as the seed, checkTarget returns -1 for any non-wire and the wire's
                // power otherwise, so targetStrength >= 0 means a wire is there.
                int targetStrength = this.checkTarget(world, queryPos.set(checkX, curPos.y(), checkZ), -1);
                // Read again from the world because recursive calls made earlier in this loop can
                // come back to this position and change its power.
                newStrength = world.getBlockData(curPos) & MASK_POWER;
                if (newStrength > 0) {
                    --newStrength;
                }

                // A neighbor wire is recomputed whenever its power differs from this wire's power
                // minus one. For example, with this wire at 10 the expected value is 9, so a
                // neighbor at 4 or at 12 is updated and one at 9 is left alone.
                if (targetStrength >= 0 && targetStrength != newStrength) {
                    this.updatePowerStrength(world, queryPos.set(checkX, curPos.y(), checkZ), curPos);
                }

                targetStrength = this.checkTarget(world, queryPos.set(checkX, checkY, checkZ), -1);
                newStrength = world.getBlockData(curPos) & MASK_POWER;
                if (newStrength > 0) {
                    --newStrength;
                }

                if (targetStrength >= 0 && targetStrength != newStrength) {
                    this.updatePowerStrength(world, queryPos.set(checkX, checkY, checkZ), curPos);
                }
            }

            // Neighbors are only queued when the wire turns on from power 0 or ends up at power 1
            // or 0. At this point newStrength holds the current power minus one, so 1 becomes 0.
            // Other strength changes do not notify neighbors.
            if (strength == 0 || newStrength == 0) {
                // Each entry is a new TilePos because curPos may be a caller's reusable queryPos
                // that is overwritten after this call returns.
                toUpdate.add(new TilePos(curPos));
                toUpdate.add(curPos.west(new TilePos()));
                toUpdate.add(curPos.east(new TilePos()));
                toUpdate.add(curPos.down(new TilePos()));
                toUpdate.add(curPos.up(new TilePos()));
                toUpdate.add(curPos.north(new TilePos()));
                toUpdate.add(curPos.south(new TilePos()));
            }
        }
    }

    /**
     * Updates the corner of a redstone neighbor.
     * @param world World.
     * @param tilePos Coordinate.
     */
    private void checkCornerChangeAt(@NotNull World world, @NotNull TilePosc tilePos) {
        // Does nothing unless the position holds this wire. If it does, it notifies the wire and
        // all six of its neighbors.
        if (world.getBlockType(tilePos) == this.block) {
            TilePos queryPos = new TilePos();
            world.notifyBlocksOfNeighborChange(tilePos, this.block);
            world.notifyBlocksOfNeighborChange(tilePos.west(queryPos), this.block);
            world.notifyBlocksOfNeighborChange(tilePos.east(queryPos), this.block);
            world.notifyBlocksOfNeighborChange(tilePos.north(queryPos), this.block);
            world.notifyBlocksOfNeighborChange(tilePos.south(queryPos), this.block);
            world.notifyBlocksOfNeighborChange(tilePos.up(queryPos), this.block);
            world.notifyBlocksOfNeighborChange(tilePos.down(queryPos), this.block);
        }
    }


    @Override
    public void onPlacedByWorld(@NotNull World world, @NotNull TilePosc tilePos) {
        super.onPlacedByWorld(world, tilePos);
        if (world.isClientSide)
            return;

        // queryPos is reused for every lookup. Each chained west, east, north or south call writes
        // into it before up or down moves it again.
        TilePos queryPos = new TilePos();
        // The wire handler learns of the new wire before any neighbor is notified.
        world.getWireHandler().onWireAdded(tilePos);
        world.notifyBlocksOfNeighborChange(tilePos.up(queryPos), this.block);
        world.notifyBlocksOfNeighborChange(tilePos.down(queryPos), this.block);
        // Updates wires on the same level, then, for each side, the wire on top of a solid
        // neighbor or the wire one level below a non-solid one. These are the same diagonal links
        // that updatePowerStrength follows.
        this.checkCornerChangeAt(world, tilePos.west(queryPos));
        this.checkCornerChangeAt(world, tilePos.east(queryPos));
        this.checkCornerChangeAt(world, tilePos.north(queryPos));
        this.checkCornerChangeAt(world, tilePos.south(queryPos));
        if (world.isBlockNormalCube(tilePos.west(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.west(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.west(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.east(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.east(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.east(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.north(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.north(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.north(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.south(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.south(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.south(queryPos).down(queryPos));
        }

    }


    @Override
    public void onRemoved(@NotNull World world, @NotNull TilePosc tilePos, int data) {
        super.onRemoved(world, tilePos, data);
        if (world.isClientSide)
            return;

        // The removal path mirrors onPlacedByWorld, with the handler told of the removal in the
        // middle of the notifications.
        TilePos queryPos = new TilePos();

        world.notifyBlocksOfNeighborChange(tilePos.up(queryPos), this.block);
        world.notifyBlocksOfNeighborChange(tilePos.down(queryPos), this.block);
        // Runs before the handler call, so when the position holds wire or lava, the data read on
        // the next line is the removed wire's data.
        transmutate(b -> b == this.block || b == Blocks.FLUID_LAVA_STILL || b == Blocks.FLUID_LAVA_FLOWING, world, tilePos, data);
        world.getWireHandler().onWireRemoved(tilePos, new BlockState(this.block, world.getBlockData(tilePos)));
        this.checkCornerChangeAt(world, tilePos.west(queryPos));
        this.checkCornerChangeAt(world, tilePos.east(queryPos));
        this.checkCornerChangeAt(world, tilePos.north(queryPos));
        this.checkCornerChangeAt(world, tilePos.south(queryPos));
        if (world.isBlockNormalCube(tilePos.west(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.west(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.west(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.east(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.east(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.east(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.north(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.north(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.north(queryPos).down(queryPos));
        }

        if (world.isBlockNormalCube(tilePos.south(queryPos))) {
            this.checkCornerChangeAt(world, tilePos.south(queryPos).up(queryPos));
        } else {
            this.checkCornerChangeAt(world, tilePos.south(queryPos).down(queryPos));
        }

    }


    /**
     * Checks if the target WireRedstone is higher than the current one.
     * @param world World.
     * @param tilePos Target coordinate.
     * @param sourceStrength Current power level.
     * @return Highest of the current power level or the target power level.
     */
    private int checkTarget(@NotNull World world, @NotNull TilePos tilePos, int sourceStrength) {
        // Non-wire targets leave the running value unchanged. For example, a running value of 5
        // and a target wire at 9 give 9, and a stone target gives 5.
        if (world.getBlockType(tilePos) != this.block) {
            return sourceStrength;
        } else {
            int targetStrength = world.getBlockData(tilePos) & MASK_POWER;
            return Math.max(targetStrength, sourceStrength);
        }
    }


    @Override
    public void onNeighborChanged(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Block<?> block) {
        // If the wire handler reports that it handled the update, the legacy recomputation below
        // is skipped entirely.
        if (world.isClientSide || world.getWireHandler().onWireUpdated(tilePos)) return;
        // Holds the full data, with power and direction bits, and is passed as the drop data.
        int strength = world.getBlockData(tilePos);
        if (!this.canPlaceAt(world, tilePos)) {
            this.dropWithCause(world, EnumDropCause.WORLD, tilePos, strength, null, null);
            world.setBlockTypeNotify(tilePos, Blocks.AIR);
        } else {
            this.updatePowerStrength(world, tilePos);
        }
        // The parent behavior runs after the wire has either been dropped or recomputed.
        super.onNeighborChanged(world, tilePos, block);
    }


    @Override
    public ItemStack[] getBreakResult(@NotNull World world, @NotNull EnumDropCause dropCause, @NotNull TilePosc tilePos, int data, @Nullable TileEntity tileEntity) {
        // One redstone dust is dropped whatever the power level or drop cause.
        return new ItemStack[] {new ItemStack(Items.DUST_REDSTONE)};
    }

    @Override
    public boolean isEmittingDirectSignal(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
        // The shouldSignal gate is checked here as well as in isEmittingSignal, so direct and weak
        // signal both go quiet during the neighbor query.
        return this.shouldSignal && this.isEmittingSignal(world, tilePos, side);
    }

    @Override
    public boolean isEmittingSignal(@NotNull WorldSource source, @NotNull TilePosc tilePos, @NotNull Side side) {
        if (!this.shouldSignal) {
            return false;
        }
        int data = source.getBlockData(tilePos);
        if ((data & MASK_POWER) == 0) {
            return false;
        }
        else if (side == Side.TOP) {
            return true;
        } else {
            TilePos queryPos = new TilePos();
            // Each direction connects if the same-level neighbor is connectable, or if a wire one
            // level lower diagonally passes the shouldConnectToDiagonal checks.
            boolean negXShouldConnectTo = shouldConnectTo(source, tilePos.add(-1, 0, 0, queryPos), Side.WEST)  || shouldConnectToDiagonal(source, tilePos.add(-1, -1, 0, queryPos), Side.WEST, Side.BOTTOM);
            boolean posXShouldConnectTo = shouldConnectTo(source, tilePos.add( 1, 0, 0, queryPos), Side.EAST)  || shouldConnectToDiagonal(source, tilePos.add( 1, -1, 0, queryPos), Side.EAST, Side.BOTTOM);
            boolean negZShouldConnectTo = shouldConnectTo(source, tilePos.add(0, 0, -1, queryPos), Side.NORTH) || shouldConnectToDiagonal(source, tilePos.add(0, -1, -1, queryPos), Side.NORTH, Side.BOTTOM);
            boolean posZShouldConnectTo = shouldConnectTo(source, tilePos.add(0, 0,  1, queryPos), Side.SOUTH) || shouldConnectToDiagonal(source, tilePos.add(0, -1,  1, queryPos), Side.SOUTH, Side.BOTTOM);
            // Upward diagonal links count only when the block above this wire is not a normal
            // cube, the side neighbor is a climbable wall and a qualifying wire sits on top of it.
            if (!source.isBlockNormalCube(tilePos.up(queryPos))) {
                if (isClimbableWall(source, tilePos.add(-1, 0, 0, queryPos), Side.WEST) && shouldConnectToDiagonal(source, tilePos.add(-1, 1, 0, queryPos), Side.WEST, Side.TOP)) {
                    negXShouldConnectTo = true;
                }

                if (isClimbableWall(source, tilePos.add(1, 0, 0, queryPos), Side.EAST) && shouldConnectToDiagonal(source, tilePos.add(1, 1, 0, queryPos), Side.EAST, Side.TOP)) {
                    posXShouldConnectTo = true;
                }

                if (isClimbableWall(source, tilePos.add(0, 0, -1, queryPos), Side.NORTH) && shouldConnectToDiagonal(source, tilePos.add(0, 1, -1, queryPos), Side.NORTH, Side.TOP)) {
                    negZShouldConnectTo = true;
                }

                if (isClimbableWall(source, tilePos.add(0, 0, 1, queryPos), Side.SOUTH) && shouldConnectToDiagonal(source, tilePos.add(0, 1, 1, queryPos), Side.SOUTH, Side.TOP)) {
                    posZShouldConnectTo = true;
                }
            }


            // The connection mask is written back only when a full World is passed, so a read-only
            // WorldSource query changes nothing. For example, connections to north and east give
            // 0b1001, which is stored as 0b10010000 beside the power bits.
            if (source instanceof World world) {
                int direction = (data & MASK_DIRECTION) >> 4;
                int newDirectionNorth = negZShouldConnectTo ? 0b0001 : 0b0000;
                int newDirectionSouth = posZShouldConnectTo ? 0b0010 : 0b0000;
                int newDirectionWest = negXShouldConnectTo ? 0b0100 : 0b0000;
                int newDirectionEast = posXShouldConnectTo ? 0b1000 : 0b0000;
                int newDirection = newDirectionNorth | newDirectionSouth | newDirectionWest | newDirectionEast;
                // Writes only on a change and uses setBlockData without marking a render update.
                if (direction != newDirection) {
                    data &= ~MASK_DIRECTION;
                    data |= newDirection << 4;
                    world.setBlockData(tilePos, data);
                }
            }


            // A wire with no connections feeds all four horizontal sides. Otherwise a side is fed
            // when the wire runs toward the opposite side, and also toward a connected side when
            // the other axis has no link. For example, linked north and east, it feeds only south
            // and west. Side.BOTTOM always gives false.
            boolean isXConnected = posXShouldConnectTo || negXShouldConnectTo;
            boolean isZConnected = posZShouldConnectTo || negZShouldConnectTo;

            return (
                !isZConnected && !isXConnected && side.getAxis() != Axis.Y ||
                side == Side.SOUTH && negZShouldConnectTo || side == Side.NORTH && posZShouldConnectTo ||
                side == Side.EAST && negXShouldConnectTo  || side == Side.WEST  && posXShouldConnectTo  ||
                side == Side.NORTH && negZShouldConnectTo && !isXConnected || side == Side.SOUTH && posZShouldConnectTo && !isXConnected  ||
                side == Side.WEST  && negXShouldConnectTo && !isZConnected  || side == Side.EAST  && posXShouldConnectTo && !isZConnected
            );
        }
    }




    @Override
    public boolean isSignalSource() {
        // Goes false during updatePowerStrength's neighbor query, like the emit methods.
        return this.shouldSignal;
    }



    @Override
    public void animationTick(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand) {
        // An unpowered wire spawns no particles.
        int meta = world.getBlockData(tilePos) & MASK_POWER;
        if (meta == 0) {
            return;
        }
        // The offset (nextFloat - 0.5) * 0.2 lies in [-0.1, 0.1), so particles stay near the
        // tile's center. The power level is passed to spawnParticle with them.
        double px = tilePos.x() + 0.5 + (rand.nextFloat() - 0.5) * 0.2;
        double py = tilePos.y() + 0.0625;
        double pz = tilePos.z() + 0.5 + (rand.nextFloat() - 0.5) * 0.2;
        world.spawnParticle("reddust", px, py, pz, 0.0, 0.0, 0.0, meta, false);
    }


    /**
     * Checks if the target block should make the redstone wire emit in a certain direction.
     *
     * @param worldSource Target world.
     * @param x      Target X coordinate.
     * @param y      Target Y coordinate.
     * @param z      Target Z coordinate.
     * @param side        Direction of signal towards the target.
     *
     * @deprecated Use the TilePos version of this function.
     */
    @Deprecated
    public static boolean shouldConnectTo(@NotNull WorldSource worldSource, int x, int y, int z, @NotNull Side side) {
        // Allocates a new TilePos and delegates to the position-based overload.
        return shouldConnectTo(worldSource, new TilePos(x, y, z), side);
    }

    /**
     * Checks if the target block should make the redstone wire emit in a certain direction.
     *
     * @param source Target world.
     * @param tilePos    Target coordinate.
     * @param side        Direction of signal towards the target.
     */
    public static boolean shouldConnectTo(@NotNull WorldSource source, @NotNull TilePos tilePos, @NotNull Side side) {
        Block<?> block = source.getBlockType(tilePos);
        // An empty lookup never connects.
        if (block == null) {
            return false;
        } else if (block == Blocks.WIRE_REDSTONE) {
            return true;
        } else if (block == Blocks.PUMPKIN_REDSTONE) {
            // A powered pumpkin connects only for a horizontal side equal to the opposite of the
            // facing stored in its data.
            if (side != Side.NONE && !side.isVertical()) {
                Side pumpkinDirection = Side.getSideById(source.getBlockData(tilePos));
                return pumpkinDirection.getOpposite() == side;
            } else {
                return false;
            }
        } else if (block != Blocks.MATCHER && block != Blocks.MATCHER_ACTIVE) {
            // A repeater connects at both ends of its axis: the side must equal its facing or that
            // facing's opposite.
            if (block == Blocks.REPEATER_IDLE || block == Blocks.REPEATER_ACTIVE) {
                Side direction = BlockLogicRepeater.getSideFromMeta(source.getBlockData(tilePos));
                return side == direction || side == direction.getOpposite();
            } else {
                // Any other block connects exactly when it reports being a signal source.
                return block.isSignalSource();
            }
        } else {
            // Matchers connect from any side whose axis differs from the axis stored in their
            // data.
            return BlockLogicAxisAligned.metaToAxis(source.getBlockData(tilePos)) != side.getAxis();
        }
    }


    /**
     * Checks if a redstone wire can connect from at least one side.
     *
     * @param worldSource World access.
     * @param x      Target X coordinate.
     * @param y      Target Y coordinate.
     * @param z      Target Z coordinate.
     * @param side1       Horizontal direction of the wire.
     * @param side2       Vertical direction of the wire.
     *
     * @deprecated Use the TilePos version of this function.
     */
    @Deprecated
    public static boolean shouldConnectToDiagonal(@NotNull WorldSource worldSource, int x, int y, int z, @NotNull Side side1, @NotNull Side side2) {
        // Allocates a new TilePos and delegates to the position-based overload.
        return shouldConnectToDiagonal(worldSource, new TilePos(x, y, z), side1, side2);
    }

    /**
     * Checks if a redstone wire can connect from at least one side.
     *
     * @param worldSource World access.
     * @param tilePos           Target coordinate.
     * @param side1       Horizontal direction of the wire.
     * @param side2       Vertical direction of the wire.
     */
    public static boolean shouldConnectToDiagonal(@NotNull WorldSource worldSource, @NotNull TilePos tilePos, @NotNull Side side1, @NotNull Side side2) {
        // Only TOP or BOTTOM as side2 can connect, and the target itself must be a wire.
        if (side2 == Side.TOP || side2 == Side.BOTTOM) {
            if (worldSource.getBlockType(tilePos) != Blocks.WIRE_REDSTONE) {
                return false;
            } else {
                TilePos wallTilePos;
                // BOTTOM means tilePos is the lower wire. The wall is the block one step from it
                // along side1.getOpposite(), and the upper wire sits on top of that wall.
                if (side2 == Side.BOTTOM) {
                    if (side1 != Side.NONE) {
                        wallTilePos = new TilePos(tilePos).add(side1.getOpposite());
                        if (isBlockingConduit(worldSource, wallTilePos, side1)) {
                            return false;
                        }

                        // Across a non-solid wall the link is refused when the upper wire is
                        // powered and the lower one is not. For example, top 7 with bottom 0 gives
                        // false, and top 7 with bottom 6 passes.
                        if (!isSolidWallForWire(worldSource, wallTilePos, side1)) {
                            int bottomPower = worldSource.getBlockData(tilePos) & MASK_POWER;
                            TilePos topWirePos = new TilePos(wallTilePos).up();
                            int topPower = worldSource.getBlockType(topWirePos) == Blocks.WIRE_REDSTONE ? worldSource.getBlockData(topWirePos) & MASK_POWER : 0;
                            if (topPower != 0 && bottomPower <= 0) {
                                return false;
                            }
                        }
                    } else {
                        // With Side.NONE, every horizontal direction that has a wire above the
                        // adjacent block is checked, and any failing one refuses the link.
                        for (Side fSide : new Side[] {Side.NORTH, Side.SOUTH, Side.EAST, Side.WEST}) {
                            wallTilePos = new TilePos(tilePos).add(fSide.getOpposite());
                            if (worldSource.getBlockType(new TilePos(wallTilePos).up()) == Blocks.WIRE_REDSTONE) {
                                if (isBlockingConduit(worldSource, wallTilePos, fSide)) {
                                    return false;
                                }

                                if (!isSolidWallForWire(worldSource, wallTilePos, fSide)) {
                                    int bottomPower = worldSource.getBlockData(tilePos) & MASK_POWER;
                                    TilePos topWirePos = new TilePos(wallTilePos).up();
                                    int topPower = worldSource.getBlockData(topWirePos) & MASK_POWER;
                                    if (topPower != 0 && bottomPower <= 0) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // TOP means tilePos is the upper wire, the wall is the block below it, and the
                    // lower wire sits next to that wall along side1.getOpposite().
                    wallTilePos = new TilePos(tilePos).down();
                    if (side1 != Side.NONE) {
                        if (isBlockingConduit(worldSource, wallTilePos, side1.getOpposite())) {
                            return false;
                        }

                        if (!isSolidWallForWire(worldSource, wallTilePos, side1.getOpposite())) {
                            TilePos bottomWireTilePos = new TilePos(wallTilePos).add(side1.getOpposite());
                            int bottomPower = worldSource.getBlockData(bottomWireTilePos) & MASK_POWER;
                            int topPower = worldSource.getBlockData(tilePos) & MASK_POWER;
                            if (topPower != 0 && bottomPower <= 0) {
                                return false;
                            }
                        }
                    } else {
                        // With Side.NONE, each horizontal neighbor of the wall that holds a wire
                        // is tested with the same power rule.
                        for (Side fSide : new Side[] {Side.NORTH, Side.SOUTH, Side.EAST, Side.WEST }) {
                            TilePos bottomWirePos = new TilePos(wallTilePos).add(fSide);
                            if (worldSource.getBlockType(bottomWirePos) == Blocks.WIRE_REDSTONE) {
                                if (isBlockingConduit(worldSource, wallTilePos, fSide)) {
                                    return false;
                                }

                                if (!isSolidWallForWire(worldSource, wallTilePos, fSide)) {
                                    int bottomPower = worldSource.getBlockData(bottomWirePos) & MASK_POWER;
                                    int topPower = worldSource.getBlockData(tilePos) & MASK_POWER;
                                    if (topPower != 0 && bottomPower <= 0) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when no checked direction refused the link.
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Checks if the block at a specific position is solid enough to act as a wire stand.
     *
     * @param world WorldSource access.
     * @param pos Position of the block to check.
     * @param faceToCheck Side from which the block is checked.
     */
    private static boolean isSolidWallForWire(@NotNull WorldSource world, @NotNull TilePos pos, @NotNull Side faceToCheck) {
        // Only a full normal cube counts as a solid wall.
        if (world.isBlockNormalCube(pos)) {
            return true;
        }

        return false;
    }

    /**
     * Checks if a specific position block may block the wire connection. Currently never blocks.
     *
     * @param world WorldSource access.
     * @param pos Position of the block to check.
     * @param openSide Side that can never be blocking.
     */
    private static boolean isBlockingConduit(@NotNull WorldSource world, @NotNull TilePos pos, @NotNull Side openSide) {
        return false;
    }


    /**
     * Used by isEmittingSignal for upward links: only a normal cube can be climbed.
     */
    public static boolean isClimbableWall(@NotNull WorldSource world, @NotNull TilePos wallTilePos, @NotNull Side directionToWall) {
        if (world.isBlockNormalCube(wallTilePos))
            return true;

        return false;
    }





    @Override
    public @NotNull ISupport getSupportConstraint(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Side side) {
        // The bottom side asks for a centered partial support; every other side uses the plain
        // partial support.
        return side == Side.BOTTOM ? PartialSupport.INSTANCE.center() : PartialSupport.INSTANCE;
    }
}
