/*
 * A true or false option: toggling flips it, and it shows as the translated on or off text.
 * Parsing uses Boolean.parseBoolean, so any text other than "true" in any case reads as false.
 */
package net.minecraft.client.option;

import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

public class OptionBoolean extends OptionToggleable<Boolean> {
	public OptionBoolean(@NotNull String id, boolean defaultValue) {
		super(id, defaultValue);
	}

	@Override
	public Boolean getNextValue() {
		return !value;
	}

	@Override
	public void fromOptionsString(@NotNull String string) {
		value = Boolean.parseBoolean(string);
	}

	@Override
	@NotNull
	public String getDisplayString() {
		return I18n.getInstance().translateKey(value ? "options.on" : "options.off");
	}
}
