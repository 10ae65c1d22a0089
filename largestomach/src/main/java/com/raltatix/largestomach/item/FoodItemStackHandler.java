/*
 * Wraps a Forge ItemStackHandler with the same food-only, no-lunch-box rule as FoodContainer,
 * stored as a compound under AbstractLunchBoxItem.INVENTORY_TAG. FoodContainer writes a list under
 * that same key, and getInventory loads only a list.
 */
package com.raltatix.largestomach.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class FoodItemStackHandler extends ItemStackHandler {

    public FoodItemStackHandler(int size) {
        super(size);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_().m_41472_() && !(stack.m_41720_() instanceof AbstractLunchBoxItem);
    }

    /**
     * A null compound or a missing key leaves the current contents untouched.
     */
    public void readFromNBT(CompoundTag compound) {
        if (compound != null && compound.m_128441_(AbstractLunchBoxItem.INVENTORY_TAG)) {
            this.deserializeNBT(compound.m_128469_(AbstractLunchBoxItem.INVENTORY_TAG));
        }
    }

    public void writeToNBT(CompoundTag compound) {
        if (compound != null) {
            compound.m_128365_(AbstractLunchBoxItem.INVENTORY_TAG, this.serializeNBT());
        }
    }

}
