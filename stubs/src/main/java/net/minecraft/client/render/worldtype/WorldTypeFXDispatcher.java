// Stand-in for the engine's per-world-type effects: no world type has an aurora here.
package net.minecraft.client.render.worldtype;

import net.minecraft.core.world.type.WorldType;

public class WorldTypeFXDispatcher {
	public static class Dispatch {
		public boolean hasAurora() {
			return false;
		}
	}

	private static final WorldTypeFXDispatcher INSTANCE = new WorldTypeFXDispatcher();
	private final Dispatch dispatch = new Dispatch();

	public static WorldTypeFXDispatcher getInstance() {
		return INSTANCE;
	}

	public Dispatch getDispatch(WorldType worldType) {
		return dispatch;
	}
}
