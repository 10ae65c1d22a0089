/*
 * Defines a harmful effect, built on the Tinkers NoMilkEffect base, that applies one attribute
 * modifier while active.
 */
package com.evlavan.tinkersancient.effects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import slimeknights.tconstruct.tools.modifiers.effect.NoMilkEffect;

public class StunEffect extends NoMilkEffect {
    public StunEffect() {
        super(MobEffectCategory.HARMFUL, 0x696969, true);
        // MULTIPLY_TOTAL with -1 scales the final attribute value by 1 + (-1) = 0.
        this.addAttributeModifier(Attributes.f_22279_, "ae88ddd3-5431-4f3b-a674-76367bc40cd6", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

}
