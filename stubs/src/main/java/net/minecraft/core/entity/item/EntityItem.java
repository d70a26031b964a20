// Stand-in for the engine's dropped item entity.
package net.minecraft.core.entity.item;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;

public class EntityItem extends Entity {
	public final ItemStack item;

	/**
	 * The item starts at rest here, whereas the engine gives a newly dropped item a small random
	 * velocity.
	 */
	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		super(world);
		this.item = item;
		setPos(x, y, z);
	}
}
