/*
 * Tests for the thermal vent, whose block data counts up on each world tick: by 2 over magma and
 * by 1 otherwise. In the magma test the third tick resets it to 0, spawns 40 flame and 40
 * ventsmoke particles, plays an explosion sound and sets yd to 2.0 on the mob above while one
 * three blocks away is untouched. A vent with a block on top stays at 0 and shows no particles.
 * count tallies the world's recorded particles by name.
 */
package net.minecraft.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.TestGame;
import net.minecraft.core.entity.monster.MobZombie;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.junit.jupiter.api.Test;

class ThermalVentTest {
	private static long count(World world, String particle) {
		return world.particles.stream().filter(p -> p.name().equals(particle)).count();
	}

	@Test
	void ventOverMagmaBuildsUpTwiceAsFastAndFlingsWhatStandsOnIt() {
		World world = TestGame.newWorld();
		TilePos vent = new TilePos(0, 10, 0);
		world.setBlockTypeNotify(new TilePos(0, 9, 0), Blocks.MAGMA);
		world.setBlockTypeNotify(vent, Blocks.THERMAL_VENT);
		MobZombie near = new MobZombie(world), far = new MobZombie(world);
		near.setPos(0.5, 12, 0.5);
		far.setPos(3.5, 12, 0.5);
		world.addEntity(near);
		world.addEntity(far);

		// Traced over magma: the data goes 0 to 2 to 4, then the next tick fires the vent and
		// resets the data to 0.
		world.tick();
		assertEquals(2, world.getBlockData(vent));
		world.tick();
		assertEquals(4, world.getBlockData(vent));
		assertEquals(0, count(world, "flame"));
		world.tick();
		assertEquals(0, world.getBlockData(vent));
		assertEquals(40, count(world, "flame"));
		assertEquals(40, count(world, "ventsmoke"));
		assertEquals("random.explode", world.sounds.get(0).name());
		assertEquals(2.0, near.yd);
		assertEquals(0.0, far.yd);
	}

	@Test
	void plainVentBuildsUpByOneAndAnObstructedOneDoesNothing() {
		World world = TestGame.newWorld();
		TilePos open = new TilePos(0, 10, 0), blocked = new TilePos(5, 10, 0);
		world.setBlockTypeNotify(open, Blocks.THERMAL_VENT);
		world.setBlockTypeNotify(blocked, Blocks.THERMAL_VENT);
		world.setBlockTypeNotify(new TilePos(5, 11, 0), Blocks.BLOCK_CLAY);
		// Three ticks put the open vent at 3 while the covered one stays at 0.
		for (int i = 0; i < 3; i++) world.tick();
		assertEquals(3, world.getBlockData(open));
		assertEquals(0, world.getBlockData(blocked));

		// The display tick adds nothing for the covered vent, but adds 5 ventsmoke and 4 smoke
		// particles for the open one.
		Blocks.THERMAL_VENT.getLogic().animationTick(world, blocked, world.rand);
		assertTrue(world.particles.isEmpty());
		Blocks.THERMAL_VENT.getLogic().animationTick(world, open, world.rand);
		assertEquals(5, count(world, "ventsmoke"));
		assertEquals(4, count(world, "smoke"));
	}
}
