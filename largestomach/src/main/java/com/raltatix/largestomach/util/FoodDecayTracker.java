package com.raltatix.largestomach.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Tells the eating player when a food was worth less than full.
 */
public class FoodDecayTracker {

    /**
     * Nothing is shown at a multiplier of 1 or more. The percent is rounded, so 0.746 shows as 75.
     */
    public static void recordDecay(ServerPlayer player, ItemStack food, float multiplier) {
        if (multiplier < 1.0F) {
            player.m_5661_(Component.m_237110_("message.largestomach.food_decay",
                    food.m_41786_(), Math.round(multiplier * 100)), true);
        }
    }

    private FoodDecayTracker() {}
}
