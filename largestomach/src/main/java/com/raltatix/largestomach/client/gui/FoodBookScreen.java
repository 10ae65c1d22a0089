/*
 * Builds the food book's text once, in the constructor, from the player's food history capability,
 * and redraws that fixed list on every render call. Nothing is rebuilt while the screen stays
 * open. The lines come in a set order: progress, an optional countdown to the next milestone, an
 * eaten header with one entry per record and its eat count, then, when the config allows, each
 * food the history has not eaten. If the capability is absent, the list stays empty and nothing is
 * drawn.
 */
package com.raltatix.largestomach.client.gui;

import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.history.FoodRecord;
import com.raltatix.largestomach.history.ProgressInfo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The food book: the foods eaten with how often, the milestone progress, and the foods not yet eaten.
 */
public class FoodBookScreen extends Screen {
    private final List<Component> lines = new ArrayList<>();

    public FoodBookScreen(Player player) {
        super(Component.m_237115_("item.largestomach.food_book"));
        FoodHistoryCapability.get(player).ifPresent(history -> {
            ProgressInfo progress = ProgressInfo.of(history);
            lines.add(Component.m_237110_("gui.largestomach.food_book.progress", progress.foodsEaten(), progress.milestonesAchieved()));
            // A next milestone of -1 means none is left, so the countdown line is left out.
            if (progress.nextMilestone() != -1) {
                lines.add(Component.m_237110_("tooltip.largestomach.milestone.needed", progress.foodsUntilNext()));
            }
            lines.add(Component.m_237115_("gui.largestomach.food_book.eaten"));
            for (FoodRecord record : history.getHistory()) {
                lines.add(Component.m_237110_("gui.largestomach.food_book.entry", record.getFoodStack().m_41786_(), record.getEatCount()));
            }
            if (ModConfig.shouldShowUneatenFoods) {
                lines.add(Component.m_237115_("gui.largestomach.food_book.uneaten"));
                // Reads the shared list that FoodItems.setUp fills; before that call it is empty,
                // and this section shows only its header.
                for (ItemStack food : FoodItems.FOODS) {
                    if (!history.hasEaten(food)) {
                        lines.add(food.m_41786_());
                    }
                }
            }
        });
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int y = 10;
        for (Component line : lines) {
            graphics.drawString(Minecraft.m_91087_().f_91062_, line.getString(), 10, y, 0x404040);
            // Lines are stacked 10 pixels apart from y 10, one per list entry.
            y += 10;
        }
    }
}
