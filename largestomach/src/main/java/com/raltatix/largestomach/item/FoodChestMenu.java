/*
 * Shows a lunch box's FoodContainer above the player's inventory, with the box's own inventory
 * slot made a LockedSlot so it can't be moved while open. Menu slots come in a fixed order:
 * container slots first, then 27 main inventory slots, then the 9 hotbar slots. m_7648_,
 * moveBetweenPlayerInventory and getLockedMenuSlotIndex all depend on that order. When the menu
 * closes on the server, the container is saved into whatever lunch box sits at the locked index.
 */
package com.raltatix.largestomach.item;

import com.raltatix.largestomach.item.slot.FoodSlot;
import com.raltatix.largestomach.item.slot.LockedSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class FoodChestMenu extends AbstractContainerMenu {

    private final FoodContainer container;
    private final int containerSize;
    private final int rows;
    private final int columns;
    /**
     * Player inventory index of the lunch box: 0 to 35, or 40 as passed by openLunchBoxMenu.
     */
    private final int lockedSlotIndex;

    public FoodChestMenu(MenuType<?> menuType, int id, Inventory playerInventory, FoodContainer container, int rows, int columns, int lockedSlotIndex) {
        super(menuType, id);
        this.rows = rows;
        this.columns = columns;
        this.container = container;
        this.containerSize = container.m_6643_();
        this.lockedSlotIndex = lockedSlotIndex;
        container.m_5856_(playerInventory.f_35978_);

        // Centres the grid within nine columns. Example: 4 columns give 8 + (5 * 18) / 2 = 53, and
        // 2 rows put the player inventory at y = 18 + 36 + 28 = 82 and the hotbar at 140.
        int startX = 8 + (9 - columns) * 18 / 2;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                int slotIndex = r * columns + c;
                // When rows * columns exceeds the container size, the last row is left short.
                if (slotIndex < containerSize) {
                    int x = startX + c * 18;
                    int y = 18 + r * 18;
                    this.m_38897_(new FoodSlot(container, slotIndex, x, y));
                }
            }
        }

        int playerInvStartY = 18 + rows * 18 + 14 + 14;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                int invIndex = c + r * 9 + 9;
                int x = 8 + c * 18;
                int y = playerInvStartY + r * 18;
                createPlayerSlot(playerInventory, invIndex, x, y);
            }
        }

        int hotbarStartY = playerInvStartY + 58;
        for (int c = 0; c < 9; c++) {
            int x = 8 + c * 18;
            createPlayerSlot(playerInventory, c, x, hotbarStartY);
        }
    }

    private void createPlayerSlot(Inventory playerInventory, int invIndex, int x, int y) {
        if (invIndex == this.lockedSlotIndex) {
            this.m_38897_(new LockedSlot(playerInventory, invIndex, x, y));
        } else {
            this.m_38897_(new Slot(playerInventory, invIndex, x, y));
        }
    }

    /**
     * Checks only that some lunch box is still at the locked index, not that it is the same stack.
     */
    @Override
    public boolean m_6875_(@NotNull Player player) {
        ItemStack stack = player.m_150109_().m_8020_(this.lockedSlotIndex);
        return !stack.m_41619_() && stack.m_41720_() instanceof AbstractLunchBoxItem;
    }

    @Override
    public void m_6877_(@NotNull Player player) {
        // The save happens only on the server, which keeps the container's edits from being lost
        // at close.
        super.m_6877_(player);

        this.container.m_5785_(player);

        if (!player.m_9236_().f_46443_) {
            ItemStack lunchBox = player.m_150109_().m_8020_(this.lockedSlotIndex);
            if (!lunchBox.m_41619_() && lunchBox.m_41720_() instanceof AbstractLunchBoxItem) {
                container.saveToNBT(lunchBox);
            }
        }
    }

    /**
     * Lunch boxes and the locked slot never move. Container stacks go to the player slots, filled
     * from the end. Player stacks passing m_41472_ try the container first, then the other player
     * section; other stacks only swap sections. A move that leaves the count unchanged returns the
     * empty stack, which ends the repeated transfer.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            if (slotStack.m_41720_() instanceof AbstractLunchBoxItem || index == getLockedMenuSlotIndex()) {
                return ItemStack.f_41583_;
            }

            if (index < containerSize) {
                if (!this.m_38903_(slotStack, containerSize, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (slotStack.m_41720_().m_41472_()) {
                    if (!this.m_38903_(slotStack, 0, containerSize, false)) {
                        if (!moveBetweenPlayerInventory(slotStack, index)) {
                            return ItemStack.f_41583_;
                        }
                    }
                } else {
                    if (!moveBetweenPlayerInventory(slotStack, index)) {
                        return ItemStack.f_41583_;
                    }
                }
            }

            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (slotStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, slotStack);
        }

        return itemstack;
    }

    /**
     * Sends main inventory stacks to the hotbar and hotbar stacks to the main inventory. With 8
     * container slots, main is 8 to 34 and the hotbar is 35 to 43. Any other index returns false.
     */
    private boolean moveBetweenPlayerInventory(ItemStack stack, int slotIndex) {
        int playerInvStart = containerSize;
        int playerHotbarStart = containerSize + 27;
        int playerInvEnd = this.f_38839_.size();

        if (slotIndex >= playerInvStart && slotIndex < playerHotbarStart) {
            return this.m_38903_(stack, playerHotbarStart, playerInvEnd, false);
        }
        else if (slotIndex >= playerHotbarStart && slotIndex < playerInvEnd) {
            return this.m_38903_(stack, playerInvStart, playerHotbarStart, false);
        }
        return false;
    }

    // Maps the player inventory index of the lunch box to its index in this menu
    private int getLockedMenuSlotIndex() {
        // Example with 8 container slots: index 12 maps to 11, hotbar index 3 to 38, and index 40
        // to 44. Any other index gives -1, which no slot matches.
        if (this.lockedSlotIndex >= 9 && this.lockedSlotIndex < 36) {
            return containerSize + (lockedSlotIndex - 9);
        }
        else if (this.lockedSlotIndex >= 0 && this.lockedSlotIndex < 9) {
            return containerSize + 27 + lockedSlotIndex;
        }
        else if (this.lockedSlotIndex == 40) {
            return containerSize + 36;
        }
        return -1;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }
}
