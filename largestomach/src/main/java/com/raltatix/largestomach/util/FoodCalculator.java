package com.raltatix.largestomach.util;

import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.capability.FoodHistoryCapability;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Food decay: how much a food is worth to a player, given what the player ate before.
 */
public class FoodCalculator {

    // Short decay by how often the food was eaten recently (index 0 = first time, the last entry for any more),
    // times the long decay per earlier eat; 1.0 when decay is off or the food is blacklisted
    public static float calculateMultiplier(ItemStack food, Player player) {
        if (!ModConfig.enableFoodDecay || food.m_41619_()) return 1.0F;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(food.m_41720_());
        if (id != null && ModConfig.foodBlacklist.contains(id.toString())) return 1.0F;

        return FoodHistoryCapability.get(player).map(history -> {
            List<Float> shortModifiers = ModConfig.shortFoodDecayModifiers;
            int recent = history.countFoodEatenRecent(food, ModConfig.maxShortFoodHistorySize);
            // For example, modifiers [1.0, 0.8, 0.5] with 5 recent eats use index 2, giving 0.5.
            float shortDecay = shortModifiers.isEmpty() ? 1.0F : shortModifiers.get(Math.min(recent, shortModifiers.size() - 1));
            // For example, 0.02 per eat with 10 earlier eats gives 0.8, floored at 0. Together
            // with the short decay of 0.5, that is 0.4.
            float longDecay = Math.max(0.0F, 1.0F - ModConfig.longFoodDecayModifier * history.countFoodEaten(food));
            return shortDecay * longDecay;
        }).orElse(1.0F);
    }

    public static int calculateNutrition(int nutrition, float multiplier) {
        // Rounds to nearest, so 3 × 0.5 = 1.5 gives 2. With the guarantee on, the result is at
        // least 1 even at multiplier 0.
        int result = Math.round(nutrition * multiplier);
        return ModConfig.guaranteeMinimumNutrition ? Math.max(1, result) : result;
    }

    private FoodCalculator() {}
}
