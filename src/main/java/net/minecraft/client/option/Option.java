/*
 * Base of every setting: it keeps the current and default value, the change callbacks, an optional
 * display text provider and a slider flag. Subclasses define how the value is read from text and
 * may change how it is written and shown.
 */
package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.core.lang.I18n;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A client setting stored in options.txt under its id. Setting a new value through set() runs the change
 * callbacks; loading from the options string does not. The chained builders return the caller's own option type.
 */
public abstract class Option<T> {
	public interface ChangeCallback<O> {
		void onChange(@NotNull Minecraft mc, @NotNull O option);
	}

	public interface DisplayStringProvider<O> {
		@NotNull String getDisplayString(@NotNull Minecraft mc, @NotNull I18n i18n, @NotNull O option);
	}

	@NotNull
	public final String id;
	/**
	 * Public, so assigning it directly skips the change callbacks, as the parsers in subclasses
	 * do.
	 */
	public T value;
	public final T defaultValue;
	private final List<ChangeCallback<Option<T>>> callbacks = new ArrayList<>();
	@Nullable
	private DisplayStringProvider<Option<T>> displayStringProvider;
	private boolean isSlider = false;

	public Option(@NotNull String id, T defaultValue) {
		this.id = id;
		this.value = defaultValue;
		this.defaultValue = defaultValue;
	}

	public void set(T value) {
		// Equal values, null included, return early without calling any callback.
		if (Objects.equals(this.value, value)) return;
		this.value = value;
		for (ChangeCallback<Option<T>> callback : callbacks) {
			// Callbacks run in the order they were added, each given this option.
			callback.onChange(Minecraft.getMinecraft(), this);
		}
	}

	@NotNull
	public String toOptionsString() {
		// Null is written as "null".
		return String.valueOf(value);
	}

	public abstract void fromOptionsString(@NotNull String string);

	@SuppressWarnings("unchecked")
	public <O extends Option<T>> O addOnChangeCallback(@NotNull ChangeCallback<O> callback) {
		// The cast is unchecked; each callback is handed this option as the type O that the caller
		// chose.
		callbacks.add((ChangeCallback<Option<T>>) callback);
		return (O) this;
	}

	@SuppressWarnings("unchecked")
	public <O extends Option<T>> O withDisplayStringProvider(@NotNull DisplayStringProvider<O> provider) {
		this.displayStringProvider = (DisplayStringProvider<Option<T>>) provider;
		return (O) this;
	}

	@SuppressWarnings("unchecked")
	public <O extends Option<T>> O setIsSlider(boolean isSlider) {
		this.isSlider = isSlider;
		return (O) this;
	}

	public boolean isSlider() {
		return isSlider;
	}

	@NotNull
	public String getDisplayString() {
		if (displayStringProvider != null) {
			return displayStringProvider.getDisplayString(Minecraft.getMinecraft(), I18n.getInstance(), this);
		}
		// Without a provider the stored text is shown as is.
		return toOptionsString();
	}
}
