/*
 * Models a vent that builds pressure in the low three bits of its block data and then bursts. Each
 * tick with open space above adds pressure until VENTING_STATE is reached; the next tick calls
 * vent, which throws particles, plays an explosion, flings nearby entities upward and resets the
 * data to DORMANT_STATE. animationTick reads the same data only to show smoke, which grows once
 * the vent is one step from bursting. A solid block on top stops both the buildup and the visuals.
 */
package net.minecraft.core.block;

import java.util.List;
import java.util.Random;

import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.joml.primitives.AABBd;

public class BlockLogicThermalVent extends BlockLogic {

    /**
     * Masks the pressure level out of the block data, so the level ranges from 0 to 7.
     */
    public static final int META_MASK = 0b111;
    public static int DORMANT_STATE = 0;
    public static int VENTING_STATE = 4;

    public BlockLogicThermalVent(@NotNull Block<?> block) {
        super(block, Materials.BASALT);
        // Ticking is turned on so that updateTick keeps driving the buildup.
        block.setTicking(true);
    }

    @Override
    public void animationTick(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand) {
        final int state = BlockLogicThermalVent.getVentState(world.getBlockData(tilePos));
        final double xPos = tilePos.x() + 0.5;
        final double yPos = tilePos.y() + 1.125;
        final double zPos = tilePos.z() + 0.5;

        // check if currently obstructed
        if (world.getBlockType(tilePos.up(new TilePos())).solid()) return;

        // always spawn smoke
        world.spawnParticle("ventsmoke", xPos, yPos, zPos, 0, 0.005, 0, 1, 32, false);

        // spawn extra smoke and particles when close to venting
        if (state >= BlockLogicThermalVent.VENTING_STATE - 1) {
            // At state 3 or more, with VENTING_STATE at 4, each animation tick adds four extra
            // ventsmoke puffs and four smoke puffs scattered up to half a tile off center.
            for (int i = 0; i < 4; i++) {
                world.spawnParticle("ventsmoke", xPos, yPos, zPos, 0, 0.005, 0, 0, 32, false);
                world.spawnParticle("smoke", xPos + rand.nextFloat() - 0.5, yPos, zPos + rand.nextFloat() - 0.5, 0, 0.005, 0, 1, 32, false);
            }
        }
    }

    private static int getBuildupRate(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand) {
        // Magma directly below doubles the buildup: from 0, a vent reaches 4 in two ticks instead
        // of four.
        if (world.getBlockType(tilePos.down(new TilePos())) == Blocks.MAGMA) {
            return 2;
        }

        return 1;
    }

    @Override
    public void updateTick(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand, boolean isRandomTick) {
        // vent obstructed
        if (world.getBlockType(tilePos.up(new TilePos())).solid()) return;

        int state = BlockLogicThermalVent.getVentState(world.getBlockData(tilePos));

        // add pressure until ready to vent
        if (state < BlockLogicThermalVent.VENTING_STATE) {
            // Buildup may overshoot: a vent at 3 with magma below moves to 5, which still counts
            // as ready, and the mask keeps the level within 0 to 7.
            int buildUpRate = getBuildupRate(world, tilePos, rand);
            state += buildUpRate;
            world.setBlockDataNotify(tilePos, state);
        } else {
            // The burst happens on the tick after the state first reaches VENTING_STATE, not on
            // the tick that reaches it.
            BlockLogicThermalVent.vent(world, tilePos, rand);
        }
    }

    private static int getVentState(int data) {
        return BlockLogicThermalVent.META_MASK & data;
    }

    private static void vent(@NotNull World world, @NotNull TilePosc tilePos, @NotNull Random rand) {
        // Forty rounds each emit a rising ventsmoke and a flame; the flame drifts up to 0.25
        // either way on x and z, and both rise at a speed from 0.25 to 1.25.
        for (int i = 0; i < 40; i++) {
            final double xPos = tilePos.x() + 0.5;
            final double yPos = tilePos.y() + 1.125;
            final double zPos = tilePos.z() + 0.5;
            final double xd = (rand.nextFloat() - 0.5) * 0.5;
            final double zd = (rand.nextFloat() - 0.5) * 0.5;
            world.spawnParticle("ventsmoke", xPos, yPos, zPos, 0, 0.25 + rand.nextFloat(), 0, 1, 32, false);
            world.spawnParticle("flame", xPos, yPos, zPos, xd, 0.25 + rand.nextFloat(), zd, 0, 32, false);
        }

        // play sound
        world.playSoundEffect(null, SoundCategory.WORLD_SOUNDS, tilePos.x(), tilePos.y(), tilePos.z(), "random.explode", 2.0f, 0.5f + rand.nextFloat() * 0.2f);

        // launch all nearby entities up into the sky
        List<Entity> entities = world.getEntitiesWithinAABB(Entity.class, new AABBd(tilePos.x() - 1, tilePos.y(), tilePos.z() - 1, tilePos.x() + 1, tilePos.y() + 6, tilePos.z() + 1));
        // Every entity in the box from one tile below to one tile above the vent's x and z corner,
        // up to six tiles high, gets the same upward fling.
        for (@NotNull Entity entity : entities) {
            entity.fling(0, 2.0, 0, 1.0f);
        }

        // reset pressure
        world.setBlockDataNotify(tilePos, BlockLogicThermalVent.DORMANT_STATE);
    }
}
