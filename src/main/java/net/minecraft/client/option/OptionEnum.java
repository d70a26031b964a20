/*
 * An option holding one constant of the given enum class, written by name. Toggling steps through
 * the constants in declaration order.
 */
package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

/**
 * One constant of an enum, stored by name.
 */
public class OptionEnum<E extends Enum<E>> extends OptionToggleable<E> {
	@NotNull
	private final Class<E> enumClass;

	public OptionEnum(@NotNull String id, @NotNull Class<E> enumClass, @NotNull E defaultValue) {
		super(id, defaultValue);
		this.enumClass = enumClass;
	}

	@Override
	public E getNextValue() {
		E[] values = enumClass.getEnumConstants();
		// After the last constant it wraps: with three constants, ordinal 2 steps to ordinal 0.
		return values[(value.ordinal() + 1) % values.length];
	}

	@Override
	@NotNull
	public String toOptionsString() {
		return value.name();
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		// Surrounding spaces are trimmed; an unknown name makes valueOf throw.
		value = Enum.valueOf(enumClass, string.trim());
	}
}
