/*
 * Slot whose placement check is handed to its container's per-index rule for this slot's index.
 */
package com.raltatix.largestomach.item.slot;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A lunch box slot: takes only what its container accepts.
 */
public class FoodSlot extends Slot {

    /**
     * Kept so m_5857_ can pass the container index this slot was built with.
     */
    private final int slot;

    public FoodSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.slot = slot;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        return container.m_7013_(slot, stack);
    }
}
