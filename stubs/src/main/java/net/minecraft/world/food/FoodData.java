// Stand-in for Minecraft: a player's hunger, saturation and exhaustion.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing here ticks, unlike Minecraft's FoodData: exhaustion only builds up to 40 and never uses
 * up saturation or food.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5f;
    private float exhaustionLevel;

    public void m_38707_(int nutrition, float saturationModifier) { // eat
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2f, foodLevel);
    }

    public void eat(Item item, ItemStack stack, LivingEntity entity) {
        FoodProperties food = item.getFoodProperties(stack, entity);
        if (food != null) {
            m_38707_(food.m_38744_(), food.m_38745_());
        }
    }

    public void m_38703_(float exhaustion) { // addExhaustion
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40f);
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public int m_38702_() { // getFoodLevel
        return foodLevel;
    }

    public float m_38722_() { // getSaturationLevel
        return saturationLevel;
    }

    public float m_150380_() { // getExhaustionLevel
        return exhaustionLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setSaturation(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    public void setExhaustion(float exhaustionLevel) {
        this.exhaustionLevel = exhaustionLevel;
    }
}
