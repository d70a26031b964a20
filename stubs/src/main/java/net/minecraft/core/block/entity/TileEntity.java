// Stand-in for the engine's tile entity: data kept at one block position.
package net.minecraft.core.block.entity;

import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

public class TileEntity {
	public World worldObj;
	public TilePos pos = new TilePos();
}
