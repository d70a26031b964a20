/*
 * A button whose translated label is looked up on every render, and which runs the given Runnable
 * each time it is clicked while enabled.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;

/**
 * A button that runs an action.
 */
public class ShortcutComponent extends ButtonComponent {
	@NotNull
	public final String translationKey;
	@NotNull
	private final Runnable action;

	public ShortcutComponent(@NotNull String translationKey, @NotNull Runnable action) {
		this.translationKey = translationKey;
		this.action = action;
	}

	@Override
	@NotNull
	protected String getButtonText() {
		return I18n.getInstance().translateKey(translationKey);
	}

	@Override
	protected void onClick() {
		action.run();
	}
}
