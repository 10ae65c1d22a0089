/*
 * Draws the lunch box menu over the generic chest texture, stitched from three pieces so the
 * background fits any row count.
 */
package com.raltatix.largestomach.client.screen;

import com.raltatix.largestomach.item.FoodChestMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * The lunch box screen, sized by the menu's rows: the box's slots above the player's inventory.
 */
public class FoodChestScreen extends AbstractContainerScreen<FoodChestMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

    public FoodChestScreen(FoodChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 128 covers the header and the player inventory, and each box row adds 18, so two rows
        // give 164.
        this.imageHeight = 128 + menu.getRows() * 18;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int left = (width - imageWidth) / 2, top = (height - imageHeight) / 2;
        graphics.m_280218_(TEXTURE, left, top, 0, 0, imageWidth, 17);
        // Only the box's own slots get a cell; the bound on the slot list size stops a short menu
        // from indexing past its end, and the player slots after them lie on the inventory piece.
        for (int i = 0; i < menu.getRows() * menu.getColumns() && i < menu.f_38839_.size(); i++) {
            Slot slot = menu.f_38839_.get(i);
            graphics.m_280218_(TEXTURE, left + slot.x - 1, top + slot.y - 1, 7, 17, 18, 18);
        }
        // The inventory piece starts at v 126 and is always 96 high, since imageHeight minus 32
        // minus the rows cancels to 128 minus 32.
        graphics.m_280218_(TEXTURE, left, top + 32 + menu.getRows() * 18, 0, 126, imageWidth, imageHeight - 32 - menu.getRows() * 18);
    }
}
