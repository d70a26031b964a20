// Stand-in for the engine's partial support: carries blocks that need partial support, not those that need the centre.
package net.minecraft.core.block.support;

import org.jetbrains.annotations.NotNull;

public class PartialSupport implements ISupport {
	public static final PartialSupport INSTANCE = new PartialSupport(false);
	private static final PartialSupport CENTER = new PartialSupport(true);

	private final boolean needsCenter;

	private PartialSupport(boolean needsCenter) {
		this.needsCenter = needsCenter;
	}

	@NotNull
	public PartialSupport center() {
		return CENTER;
	}

	@Override
	public boolean canSupport(@NotNull ISupport constraint) {
		return !(constraint instanceof PartialSupport partial && partial.needsCenter);
	}
}
