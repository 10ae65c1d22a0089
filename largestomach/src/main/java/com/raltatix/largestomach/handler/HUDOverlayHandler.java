/*
 * Draws extra layers after the vanilla food and health overlays: an exhaustion underlay,
 * saturation icons, a flashing preview of the held food's hunger and saturation, the health it
 * would regenerate, and the food and saturation as text. Each call recomputes everything from the
 * player's current stats and the held food's decayed value from FoodCalculator. The food overlay
 * and the health overlay share the flash alpha and preview numbers. The one Random is reseeded
 * from the game time on each food-bar draw, so the shake is the same for the same tick.
 */
package com.raltatix.largestomach.handler;

import com.raltatix.largestomach.LargeStomach;
import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.util.FoodCalculator;
import com.raltatix.largestomach.util.FoodHelper;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws over the vanilla food and health bars: saturation, exhaustion, the held food's preview, the health it would
 * restore and the hunger/saturation text. MOD_ICONS: saturation icons at v 27 (full, 3/4, 1/2, 1/4), exhaustion bar at v 18.
 */
@OnlyIn(Dist.CLIENT)
public class HUDOverlayHandler {
    private final Random random = new Random();

    public static void init() {
        MinecraftForge.EVENT_BUS.register(new HUDOverlayHandler());
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (!ModConfig.isGuiEnabled() || player == null) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        int top = event.getWindow().m_85446_() - 39;
        FoodData stats = player.m_36324_();
        long ticks = mc.f_91073_ == null ? 0 : mc.f_91073_.m_46467_();
        // The sine of the game time over 5 ticks is mapped from -1..1 to 0..1 and scaled, so the
        // preview fades between 0 and the configured maximum.
        float flashAlpha = (float) ((Math.sin((ticks + event.getPartialTick()) / 5.0) + 1) / 2 * ModConfig.getMaxHudOverlayFlashAlpha());

        ItemStack food = heldFood(player);
        FoodProperties props = food.m_41619_() ? null : food.getFoodProperties(player);
        // Nutrition after decay; it is 0 when no food is held, which leaves newFood at the current
        // level.
        int nutrition = props == null ? 0 : FoodCalculator.calculateNutrition(props.m_38744_(), FoodCalculator.calculateMultiplier(food, player));
        int newFood = Math.min(20, stats.m_38702_() + nutrition);
        // Preview saturation adds nutrition × modifier × 2, capped at the new food level: bread
        // (5, modifier 0.6) at food 14 and saturation 2 gives newFood 19 and newSaturation 8.
        float newSaturation = props == null ? 0 : Math.min(stats.m_38722_() + nutrition * props.m_38745_() * 2f, newFood);

        if (event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type()) {
            int right = width / 2 + 91;
            int[] shake = shakeOffsets(stats, ticks);
            if (ModConfig.shouldShowFoodExhaustionUnderlay()) {
                // Exhaustion fills up to 81 pixels over FoodHelper's maximum of 4: exhaustion 1.2
                // gives 24 pixels, drawn in from the right edge using the texture's matching
                // right-hand part.
                int barWidth = (int) (Math.min(stats.m_150380_() / FoodHelper.getMaxExhaustion(player), 1f) * 81);
                graphics.m_280218_(LargeStomach.MOD_ICONS, right - barWidth, top, 81 - barWidth, 18, barWidth, 9);
            }
            if (ModConfig.shouldShowSaturationOverlay()) {
                drawSaturation(graphics, 0, stats.m_38722_(), right, top, shake, 1f);
            }
            if (props != null && ModConfig.shouldShowFoodValuesOverlay()) {
                graphics.setColor(1f, 1f, 1f, flashAlpha);
                for (int i = 0; i < 10; i++) {
                    int level = i * 2 + 1;
                    // Icon i covers levels 2i+1 and 2i+2. It flashes when it is not full now, is
                    // reached by newFood, and the food raises the level at all. From 14 to 19,
                    // icons 7 and 8 show full and icon 9 shows half, since 19 is not below 19.
                    if (level + 1 > stats.m_38702_() && level <= newFood && newFood > stats.m_38702_()) {
                        graphics.m_280218_(LargeStomach.MC_ICONS, right - i * 8 - 9, top + shake[i], level < newFood ? 52 : 61, 27, 9, 9);
                    }
                }
                drawSaturation(graphics, stats.m_38722_(), newSaturation, right, top, shake, flashAlpha);
                graphics.setColor(1f, 1f, 1f, 1f);
            }
            if (ModConfig.shouldShowTextOverlay()) {
                // The text's maximum is the configured one only with player hunger on; otherwise
                // it is 20.
                int maxHunger = ModConfig.isPlayerHungerEnabled() ? ModConfig.getMaxHunger() : 20;
                graphics.drawString(mc.f_91062_, stats.m_38702_() + "/" + maxHunger, right + 2, top, 0xFFFFFF);
                graphics.drawString(mc.f_91062_, String.format("%.1f/%d", stats.m_38722_(), maxHunger), right + 2, top - 10, 0xFFFF55);
            }
        } else if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() && props != null && ModConfig.shouldShowFoodHealthHudOverlay()) {
            float missing = player.m_21233_() - player.m_21223_();
            float restored = estimateHealthIncrement(stats.m_150380_(), newFood, newSaturation, missing);
            int left = width / 2 - 91;
            graphics.setColor(1f, 1f, 1f, flashAlpha);
            for (int i = 0; i < 10; i++) {
                int health = i * 2 + 1;
                // Hearts follow the same halves rule as the food icons: at health 19 with 1
                // restored, only heart 9 (covering 19 and 20) flashes, and it is full since 19 <
                // 20.
                if (restored > 0 && health + 1 > player.m_21223_() && health <= player.m_21223_() + restored) {
                    graphics.m_280218_(LargeStomach.MC_ICONS, left + i * 8, top, health < player.m_21223_() + restored ? 52 : 61, 0, 9, 9);
                }
            }
            graphics.setColor(1f, 1f, 1f, 1f);
        }
    }

    /**
     * Prefers the main hand; the off hand counts only when its option is on, otherwise
     * ItemStack.f_41583_ is returned.
     */
    private static ItemStack heldFood(Player player) {
        ItemStack main = player.m_21120_(InteractionHand.MAIN_HAND);
        if (main.m_41614_()) return main;
        ItemStack off = player.m_21120_(InteractionHand.OFF_HAND);
        return off.m_41614_() && ModConfig.shouldShowFoodValuesOverlayWhenOffhand() ? off : ItemStack.f_41583_;
    }

    // The vanilla bar shakes when saturation is gone; the overlay follows it, with the same seed
    private int[] shakeOffsets(FoodData stats, long ticks) {
        int[] offsets = new int[10];
        random.setSeed(ticks * 312871L);
        for (int i = 0; i < 10; i++) {
            // Offsets are drawn only on ticks that are a multiple of food × 3 + 1 while saturation
            // is 0, e.g. every 19th tick at food 6; each icon then moves by -1, 0 or 1 pixel.
            if (ModConfig.shouldShowVanillaAnimationOverlay() && stats.m_38722_() <= 0 && ticks % (stats.m_38702_() * 3 + 1) == 0) {
                offsets[i] = random.nextInt(3) - 1;
            }
        }
        return offsets;
    }

    /**
     * Icon i stands for saturation 2i to 2i+2 and is drawn only if it reaches past from, so the
     * preview skips icons the current saturation already fills. The remaining part picks the full,
     * 3/4, 1/2 or 1/4 icon at thresholds 2, 1.5, 1 and above 0. Going from 2 to 8 draws full icons
     * 1 to 3; from equal to or above to draws nothing.
     */
    private static void drawSaturation(GuiGraphics graphics, float from, float to, int right, int top, int[] shake, float alpha) {
        graphics.setColor(1f, 1f, 1f, alpha);
        for (int i = 0; i < 10; i++) {
            float part = Math.min(to - i * 2, 2f);
            if (part > 0 && to > from && i * 2 + 2 > from) {
                graphics.m_280218_(LargeStomach.MOD_ICONS, right - i * 8 - 9, top + shake[i], part >= 2 ? 0 : part >= 1.5f ? 9 : part >= 1 ? 18 : 27, 27, 9, 9);
            }
        }
        graphics.setColor(1f, 1f, 1f, 1f);
    }

    // Vanilla regeneration: full and saturated heals by saturation, at 18 or more one point per 6 exhaustion
    private static float estimateHealthIncrement(float exhaustion, int food, float saturation, float missing) {
        float health = 0;
        for (int i = 0; i < 1000 && food >= 18 && health < missing; i++) {
            float cost = saturation > 0 && food >= 20 ? Math.min(saturation, 6f) : 6f;
            health += cost / 6f;
            exhaustion += cost;
            // A loop rather than one subtraction, since a step of 6 on top of up to 4 leftover can
            // pass 4 twice.
            while (exhaustion > 4f) {
                exhaustion -= 4f;
                if (saturation > 0) saturation = Math.max(saturation - 1f, 0f);
                else food--;
            }
        }
        return Math.min(health, missing);
    }
}
