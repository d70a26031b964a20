/*
 * A monster with four human armor slots; indices 0 to 3 map to HumanArmorShape constants in
 * declaration order (HEAD, CHEST, LEGS, BOOTS), and any other index gives null.
 */
package net.minecraft.core.entity.monster;

import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MobSkeleton extends MobMonsterArmored<HumanArmorShape> {
	public MobSkeleton(@NotNull World world) {
		super(world);
	}

	@Override
	public int getNumArmorSlots() {
		return 4;
	}

	@Override
	@Nullable
	public HumanArmorShape getArmorSlotByIndex(int index) {
		return index >= 0 && index < 4 ? HumanArmorShape.values()[index] : null;
	}
}
