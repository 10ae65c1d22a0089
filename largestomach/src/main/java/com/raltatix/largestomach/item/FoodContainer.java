/*
 * A SimpleContainer that holds only stacks passing m_41472_, refusing anything else through its
 * add and set methods. It is stored in a lunch box's tag as a list of compounds, each carrying a
 * "Slot" byte.
 */
package com.raltatix.largestomach.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class FoodContainer extends SimpleContainer implements Container, StackedContentsCompatible {

    public static final String INVENTORY_TAG = "Inventory";

    public FoodContainer(int size) {
        super(size);
    }

    public FoodContainer(ItemStack... stacks) {
        super(stacks);
    }

    private boolean isFood(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_().m_41472_();
    }

    /**
     * Clears first, so reloading never mixes old and new contents. The & 255 reads the byte as 0
     * to 255, and entries past the container size are dropped.
     */
    public void loadFromNBT(ItemStack lunchBox) {
        this.m_6211_();
        if (lunchBox.m_41619_()) return;
        CompoundTag tag = lunchBox.m_41783_();
        if (tag != null && tag.m_128425_(INVENTORY_TAG, Tag.TAG_LIST)) {
            ListTag listTag = tag.m_128437_(INVENTORY_TAG, Tag.TAG_COMPOUND);
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag itemTag = listTag.m_128728_(i);
                int slot = itemTag.m_128445_("Slot") & 255;
                if (slot >= 0 && slot < this.m_6643_()) {
                    this.m_6836_(slot, ItemStack.m_41712_(itemTag));
                }
            }
        }
    }

    /**
     * Only non-empty slots are written, and the list replaces whatever was under INVENTORY_TAG.
     * The (byte) cast holds indices up to 255, which loadFromNBT's & 255 reads back.
     */
    public void saveToNBT(ItemStack lunchBox) {
        if (lunchBox.m_41619_()) return;
        ListTag listTag = new ListTag();
        for (int i = 0; i < this.m_6643_(); ++i) {
            ItemStack stack = this.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(itemTag);
                listTag.add(itemTag);
            }
        }
        lunchBox.m_41784_().m_128365_(INVENTORY_TAG, listTag);
    }

    /**
     * Excludes AbstractLunchBoxItem, so one box can't be placed in another through slots using
     * this check. isFood below doesn't exclude it.
     */
    @Override
    public boolean m_7013_(int slot, @NotNull ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_().m_41472_() && !(stack.m_41720_() instanceof AbstractLunchBoxItem);
    }

    @Override
    public @NotNull ItemStack m_19173_(@NotNull ItemStack itemStack) {
        if (!isFood(itemStack)) {
            return itemStack;
        }
        return super.m_19173_(itemStack);
    }

    @Override
    public boolean m_19183_(@NotNull ItemStack itemStack) {
        if (!isFood(itemStack)) {
            return false;
        }
        return super.m_19183_(itemStack);
    }

    /**
     * A non-empty stack failing isFood is ignored, leaving the slot as it was.
     */
    @Override
    public void m_6836_(int index, ItemStack itemStack) {
        if (itemStack.m_41619_() || isFood(itemStack)) {
            super.m_6836_(index, itemStack);
        }
    }

    @Override
    public @NotNull ItemStack m_8016_(int index) {
        ItemStack removed = super.m_8016_(index);
        if (!removed.m_41619_()) {
            this.m_6596_();
        }
        return removed;
    }
}
