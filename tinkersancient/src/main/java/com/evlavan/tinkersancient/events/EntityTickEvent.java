/*
 * Spawns shock particles on the client around living entities that have the shock effect. A
 * particle appears every third tick of the entity's tick counter, with zero velocity.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tinkersancient", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EntityTickEvent {

    @SubscribeEvent
    public static void onShock(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();

        if (livingEntity.m_21023_(TinkersAncientEffects.shockEffect.get())) {
            // Dist.CLIENT only limits where the handler is registered. In single player the
            // integrated server also ticks entities through this event, so the ClientLevel test
            // keeps particles to the client world.
            if (livingEntity.f_19797_ % 3 == 0 && livingEntity.m_6084_() && livingEntity.m_9236_() instanceof ClientLevel level) {
                level.m_7106_(TinkersAncientModifiers.shockParticle.get(), livingEntity.m_20208_(1.0D), livingEntity.m_20187_(), livingEntity.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
