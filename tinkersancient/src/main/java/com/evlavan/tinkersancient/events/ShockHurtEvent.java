/*
 * Raises incoming damage by 40% on entities whose shock effect has reached level 8. Level here is
 * the m_19564_ value plus one.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.contents.TinkersAncientEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tinkersancient", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShockHurtEvent {

    @SubscribeEvent
    public static void onShockHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();

        if (livingEntity.m_21124_(TinkersAncientEffects.shockEffect.get()) != null) {
            // The effect is looked up twice; the null check above guarantees the second lookup
            // also finds it.
            int level = livingEntity.m_21124_(TinkersAncientEffects.shockEffect.get()).m_19564_() + 1;
            if (level >= 8) {
                float hurtDamage = event.getAmount();
                // Only positive damage is scaled. For example, 5 becomes 7, while 0 or less passes
                // through unchanged.
                event.setAmount(hurtDamage > 0 ? (event.getAmount() * 1.4f) : event.getAmount());
            }
        }
    }
}
