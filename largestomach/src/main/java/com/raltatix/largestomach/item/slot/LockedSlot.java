package com.raltatix.largestomach.item.slot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * The slot holding the open lunch box: nothing is put in or taken out.
 */
public class LockedSlot extends Slot {

    public LockedSlot(Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    /**
     * Nothing can be placed here.
     */
    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        return false;
    }

    /**
     * Cannot be picked up, so the box stays where the menu's validity check looks for it.
     */
    @Override
    public boolean m_8010_(@NotNull Player player) {
        return false;
    }
}
