/*
 * Base for buttons bound to one Option. The label is the translated "options." + id followed by
 * the option's display string, built on every render, so a change shows at once. Subclasses decide
 * what a click does.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.Option;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

/**
 * A button showing a setting's name and value.
 */
public abstract class OptionComponent<T> extends ButtonComponent {
	@NotNull
	public final Option<T> option;

	protected OptionComponent(@NotNull Option<T> option) {
		this.option = option;
	}

	@Override
	@NotNull
	protected String getButtonText() {
		return I18n.getInstance().translateKey("options." + option.id) + ": " + option.getDisplayString();
	}
}
