package net.minecraft.core.item;

import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.material.ArmorMaterial;

import org.jetbrains.annotations.NotNull;

/**
 * An armor piece of one material for one slot shape. Its share of the material's protection comes from the shape.
 */
public class ItemArmor<T extends IArmorShape> extends Item implements IArmorItem<T> {
	@NotNull
	private final ArmorMaterial material;
	@NotNull
	private final T shape;

	public ItemArmor(@NotNull String name, @NotNull String textureKey, int id, @NotNull ArmorMaterial material, @NotNull T shape) {
		super(name, textureKey, id);
		this.material = material;
		this.shape = shape;
		setMaxStackSize(1);
		setMaxDamage(material.getDurability());
	}

	@Override
	@NotNull
	public ArmorMaterial getArmorMaterial() {
		return material;
	}

	@Override
	public float getArmorPieceProtectionPercentage() {
		return shape.getProtectionShare();
	}

	@Override
	@NotNull
	public T getArmorShape() {
		return shape;
	}
}
