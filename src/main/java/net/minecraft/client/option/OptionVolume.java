package net.minecraft.client.option;

import net.minecraft.core.sound.SoundCategory;

import org.jetbrains.annotations.NotNull;

/**
 * The volume of one sound category, from 0 to 1.
 */
public class OptionVolume extends OptionFloat {
	@NotNull
	public final SoundCategory category;

	public OptionVolume(@NotNull String id, float defaultValue, @NotNull SoundCategory category) {
		super(id, defaultValue);
		this.category = category;
	}
}
