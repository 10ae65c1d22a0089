/*
 * Defines the contract a lunch box item fulfils: its slot count and grid columns, the food it
 * serves to a player, which stacks it accepts, and how it rescales the food it serves. Scaling is
 * driven by three overridable hooks that default to leaving the values unchanged.
 */
package com.raltatix.largestomach.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface ILunchBox {
    int getSlotCount();

    default int getColumns() {
        return 3;
    }
    ItemStack getServingFood(ItemStack lunchbox, @Nullable Player player);
    /**
     * The last test rejects any stack whose item is itself an ILunchBox, so lunch boxes cannot be
     * stored inside one another.
     */
    default boolean canAcceptItem(ItemStack stack) {
        return !stack.m_41619_()
                && stack.m_41614_()
                && !(stack.m_41720_() instanceof ILunchBox);
    }

    @Nullable
    default FoodProperties getModifiedFoodProperties(ItemStack foodStack, FoodProperties originalFood, Player player) {
        // A null original yields null rather than a builder with default values.
        if (originalFood == null) return null;

        // The cast truncates toward zero after the bonus is added. For example, a base of 3 with
        // multiplier 1.5 and bonus 0 gives 4.5, which becomes 4. With the defaults the result
        // equals the original value.
        int newNutrition = (int)(originalFood.m_38744_() * getNutritionMultiplier() + getBonusNutrition());
        float newSaturation = originalFood.m_38745_() * getSaturationMultiplier();

        FoodProperties.Builder builder = new FoodProperties.Builder()
                .m_38760_(newNutrition)
                .m_38758_(newSaturation);

        // The three flags and the effect list are copied as they are, so only the two numeric
        // values differ from the original food.
        if (originalFood.m_38746_()) builder.m_38757_();
        if (originalFood.m_38748_()) builder.m_38766_();
        if (originalFood.m_38747_()) builder.m_38765_();
        originalFood.m_38749_().forEach(effect -> builder.m_38762_(effect.getFirst(), effect.getSecond()));

        return builder.m_38767_();
    }

    default float getNutritionMultiplier() {
        return 1.0F;
    }

    default int getBonusNutrition() {
        return 0;
    }

    default float getSaturationMultiplier() {
        return 1.0F;
    }
}
