// Stand-in for Minecraft: what eating a food gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat, canAlwaysEat, fastFood;
    private final List<Pair<MobEffectInstance, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition;
        saturationModifier = b.saturationModifier;
        meat = b.meat;
        canAlwaysEat = b.canAlwaysEat;
        fastFood = b.fastFood;
        effects = List.copyOf(b.effects);
    }

    public int m_38744_() { // getNutrition
        return nutrition;
    }

    public float m_38745_() { // getSaturationModifier
        return saturationModifier;
    }

    public boolean m_38746_() { // isMeat
        return meat;
    }

    public boolean m_38747_() { // isFastFood
        return fastFood;
    }

    public boolean m_38748_() { // canAlwaysEat
        return canAlwaysEat;
    }

    public List<Pair<MobEffectInstance, Float>> m_38749_() { // getEffects
        return effects;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat, canAlwaysEat, fastFood;
        private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { // nutrition
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) { // saturationMod
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38757_() { // meat
            meat = true;
            return this;
        }

        public Builder m_38766_() { // alwaysEat
            canAlwaysEat = true;
            return this;
        }

        public Builder m_38765_() { // fast
            fastFood = true;
            return this;
        }

        public Builder m_38762_(MobEffectInstance effect, float probability) { // effect
            effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { // build
            return new FoodProperties(this);
        }
    }
}
