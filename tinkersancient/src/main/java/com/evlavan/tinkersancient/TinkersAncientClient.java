/*
 * Registers, on the client side and the mod event bus only, the sprite-based particle providers
 * for two particle types held in TinkersAncientModifiers. Shock particles are built by
 * ShockParticle.Factory, and see-through particles reuse the AttackParticle.Factory from Tinkers'
 * Construct.
 */
package com.evlavan.tinkersancient;

import com.evlavan.tinkersancient.contents.ShockParticle;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.common.ClientEventBase;
import slimeknights.tconstruct.library.client.particle.AttackParticle;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "tinkersancient")
public class TinkersAncientClient extends ClientEventBase {

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        ParticleEngine.SpriteParticleRegistration<SimpleParticleType> shockFactory = ShockParticle.Factory::new;
        ParticleEngine.SpriteParticleRegistration<SimpleParticleType> seeThroughFactory = AttackParticle.Factory::new;
        // Both particle types are read with get() when this event fires, so each must be
        // registered before then. Each call ties its factory to that type's sprite set.
        event.registerSpriteSet(TinkersAncientModifiers.shockParticle.get(), shockFactory);
        event.registerSpriteSet(TinkersAncientModifiers.seeThroughParticle.get(), seeThroughFactory);
    }
}
