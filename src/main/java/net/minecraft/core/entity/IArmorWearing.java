/*
 * Tracks the armor an implementer wears in slots keyed by a shape type, using only the four
 * abstract accessors. Total protection for a damage type is summed across every indexed slot, and
 * damage can go to one slot or to each slot in turn. Slots are walked by index from 0 up to
 * getNumArmorSlots() minus one.
 */
package net.minecraft.core.entity;

import java.util.Objects;

import net.minecraft.core.enums.IArmorShape;
import net.minecraft.core.item.IArmorItem;
import net.minecraft.core.item.IItemConvertible;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.material.ArmorMaterial;
import net.minecraft.core.util.helper.DamageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IArmorWearing<T extends IArmorShape> {

    @Nullable ItemStack getItemInArmorSlot(@NotNull T type);
    void setItemInArmorSlot(@NotNull T type, @Nullable ItemStack itemStack);
    int getNumArmorSlots();
    /**
     * For each index below getNumArmorSlots() this must return non-null, or the default loops
     * throw NullPointerException.
     */
    @Nullable T getArmorSlotByIndex(int index);

    /**
     * Empty slots, non-armor items and armor without a material add nothing, so no armor yields 0.
     * No cap is applied: protection 0.5 times a piece percentage of 0.4 adds 0.2 per piece.
     */
    default float getTotalProtectionAmount(@NotNull DamageType damageType) {
        float protectionPercentage = 0f;

        for(int i = 0; i < this.getNumArmorSlots(); i++) {
            @NotNull T armorSlot = Objects.requireNonNull(getArmorSlotByIndex(i));
            @Nullable ItemStack armorItem = getItemInArmorSlot(armorSlot);

            if(armorItem != null && armorItem.getItem() instanceof IArmorItem) {
                @NotNull IArmorItem<?> armor = (IArmorItem<?>) armorItem.getItem();
                @Nullable ArmorMaterial material = armor.getArmorMaterial();

                if(material != null) {
                    protectionPercentage += material.getProtection(damageType) * armor.getArmorPieceProtectionPercentage();
                }
            }

        }

        return protectionPercentage;
    }

    default void damageArmor(int damage, @NotNull T armorSlot) {
        @Nullable ItemStack armorItem = getItemInArmorSlot(armorSlot);

        if(armorItem != null && armorItem.getItem() instanceof IArmorItem) {
            @NotNull IArmorItem<?> armor = (IArmorItem<?>) armorItem.getItem();
            @Nullable ArmorMaterial material = armor.getArmorMaterial();

            if(material != null) {
                // The wearer is handed to damageItem only when the implementer is an Entity;
                // otherwise null is passed.
                if(this instanceof Entity) {
                    armorItem.damageItem(damage, (Entity) this);
                } else {
                    armorItem.damageItem(damage, null);
                }

                // A stack reduced to zero or below is removed from the slot.
                if(armorItem.stackSize <= 0) {
                    setItemInArmorSlot(armorSlot, null);
                }
            }
        }
    }

    default void damageArmor(int damage) {
        for(int i = 0; i < this.getNumArmorSlots(); i++) {
            @NotNull T armorSlot = Objects.requireNonNull(getArmorSlotByIndex(i));
            damageArmor(damage, armorSlot);
        }
    }

    default boolean canItemGoInArmorSlot(@NotNull T type, @Nullable ItemStack itemStack) {
        // A null stack stands for emptying the slot, so it is always allowed.
        if(itemStack == null) return true;

        return canItemGoInArmorSlot(type, itemStack.getItem());
    }

    default boolean canItemGoInArmorSlot(@NotNull T type, @Nullable IItemConvertible item) {
        if(item == null) return false;

        @NotNull Item realItem = item.asItem();
        if(!(realItem instanceof IArmorItem)) {
            return false;
        }

        // Shapes are compared by reference, so the item's shape must be the same instance as the
        // slot type.
        return ((IArmorItem<?>) realItem).getArmorShape() == type;
    }

}
