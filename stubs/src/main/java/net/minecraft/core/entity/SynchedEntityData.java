// Stand-in for the engine's synched entity data: values kept by id, each defined with its type.
package net.minecraft.core.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class SynchedEntityData {
	private final Map<Integer, Object> values = new HashMap<>();
	private final Map<Integer, Class<?>> types = new HashMap<>();

	public <T> void define(int id, @Nullable T value, Class<T> type) {
		if (types.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		types.put(id, type);
		values.put(id, value);
	}

	public void set(int id, @Nullable Object value) {
		Class<?> type = types.get(id);
		if (type == null) throw new IllegalArgumentException("Undefined data id " + id);
		values.put(id, type.cast(value));
	}

	@Nullable
	public ItemStack getItemStack(int id) {
		return (ItemStack) values.get(id);
	}

	public byte getByte(int id) {
		// Here an undefined id or a null value reads as 0, whereas the engine's lookup of an
		// undefined id fails with an exception.
		Object value = values.get(id);
		return value == null ? 0 : (Byte) value;
	}
}
