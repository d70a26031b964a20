/*
 * A colour option written as hexadecimal ARGB and read back as a new Color.
 */
package net.minecraft.client.option;

import net.minecraft.core.util.helper.Color;

import org.jetbrains.annotations.NotNull;

/**
 * A colour, stored as its ARGB value in hexadecimal.
 */
public class OptionColor extends Option<Color> {
	public OptionColor(@NotNull String id, @NotNull Color defaultValue) {
		super(id, defaultValue);
	}

	@Override
	@NotNull
	public String toOptionsString() {
		return Integer.toHexString(value.getARGB());
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		// parseUnsignedInt accepts values with the high bit set, such as those with a full alpha
		// byte. Leading zeros dropped by toHexString need no special handling.
		value = new Color().setARGB(Integer.parseUnsignedInt(string.trim(), 16));
	}
}
