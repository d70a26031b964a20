// Stand-in for the engine's alternative redstone wire handler: claims no update, so the wire logic runs itself.
package net.minecraft.core.world;

import net.minecraft.core.current.util.BlockState;
import net.minecraft.core.world.pos.TilePosc;

public class WireHandler {
	public void onWireAdded(TilePosc tilePos) {
	}

	public void onWireRemoved(TilePosc tilePos, BlockState state) {
	}

	public boolean onWireUpdated(TilePosc tilePos) {
		return false;
	}
}
