// Stand-in for the engine's NBT editor: holds the tag it edits.
package net.minecraft.client.gui.nbteditor;

import com.mojang.nbt.tags.CompoundTag;

import java.util.function.Consumer;

import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.Nullable;

public class ScreenNBTEditor extends Screen {
	@Nullable
	public final Screen parent;
	public final String title;
	public final CompoundTag tag;

	public ScreenNBTEditor(@Nullable Screen parent, String title, CompoundTag tag, @Nullable Consumer<CompoundTag> onSave) {
		this.parent = parent;
		this.title = title;
		this.tag = tag;
	}
}
