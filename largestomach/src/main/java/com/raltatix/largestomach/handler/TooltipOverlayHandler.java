/*
 * Adds one FoodTooltip component to an item's tooltip, holding its hunger after decay and the
 * saturation derived from it, and draws it as a row of hunger icons above a row of saturation
 * icons. register binds the record to its renderer through the client factories event, and init
 * subscribes an instance for gathering. Both are needed for the icons to appear.
 */
package com.raltatix.largestomach.handler;

import com.mojang.datafixers.util.Either;
import com.raltatix.largestomach.LargeStomach;
import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.util.FoodCalculator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Adds a food's hunger and saturation, after decay, to its tooltip as icons.
 */
@OnlyIn(Dist.CLIENT)
public class TooltipOverlayHandler {

    public static void init() {
        MinecraftForge.EVENT_BUS.register(new TooltipOverlayHandler());
    }

    public static void register(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(FoodTooltip.class, FoodTooltipRenderer::new);
    }

    @SubscribeEvent
    public void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || !stack.m_41614_() || !ModConfig.shouldShowFoodValuesInTooltip()) return;
        // Unless the always-show option is on, Screen.m_96638_ must hold; the tests drive it
        // through Screen.shiftDown.
        if (!Screen.m_96638_() && !ModConfig.shouldAlwaysShowFoodValuesTooltip()) return;

        FoodProperties food = stack.getFoodProperties(player);
        if (food == null) return;
        int hunger = FoodCalculator.calculateNutrition(food.m_38744_(), FoodCalculator.calculateMultiplier(stack, player));
        // Saturation is hunger × modifier × 2, using the decayed hunger, so fresh bread gives 5
        // hunger and 6 saturation.
        event.getTooltipElements().add(Either.right(new FoodTooltip(hunger, hunger * food.m_38745_() * 2f)));
    }

    public record FoodTooltip(int hunger, float saturation) implements TooltipComponent {}

    public record FoodTooltipRenderer(FoodTooltip food) implements ClientTooltipComponent {
        private int hungerIcons() {
            // Two hunger points per icon, rounded up: 5 gives 3 icons.
            return (food.hunger() + 1) / 2;
        }

        private int saturationIcons() {
            return (int) Math.ceil(food.saturation() / 2f);
        }

        @Override
        public int getHeight() {
            // Two rows of 9-pixel icons, with the saturation row 10 below the hunger row.
            return 20;
        }

        @Override
        public int getWidth(Font font) {
            return Math.max(hungerIcons(), saturationIcons()) * 9;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
            for (int i = 0; i < hungerIcons(); i++) {
                // Icon i is full when 2i+1 < hunger, else half: for 5, icons 0 and 1 are full and
                // icon 2 is half.
                graphics.m_280218_(LargeStomach.MC_ICONS, x + i * 9, y, i * 2 + 1 < food.hunger() ? 52 : 61, 27, 9, 9);
            }
            for (int i = 0; i < saturationIcons(); i++) {
                // A saturation icon is full only with 2 or more left for it, else the 1/2 icon: 5
                // saturation draws full, full, half.
                graphics.m_280218_(LargeStomach.MOD_ICONS, x + i * 9, y + 10, food.saturation() - i * 2 >= 2 ? 0 : 18, 27, 9, 9);
            }
        }
    }
}
