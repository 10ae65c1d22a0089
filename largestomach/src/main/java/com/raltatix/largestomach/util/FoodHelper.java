package com.raltatix.largestomach.util;

import net.minecraft.world.entity.player.Player;

public class FoodHelper {
    // Vanilla spends a point of saturation, or else of hunger, each time exhaustion passes this
    private static final float MAX_EXHAUSTION = 4.0F;

    /**
     * The player is ignored, so every player gets the same 4.0 limit.
     */
    public static float getMaxExhaustion(Player player) {
        return MAX_EXHAUSTION;
    }

    private FoodHelper() {}
}
