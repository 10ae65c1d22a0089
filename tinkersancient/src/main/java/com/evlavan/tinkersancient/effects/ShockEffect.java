/*
 * Defines a harmful mob effect whose particles come from the shock particle type registered in
 * TinkersAncientModifiers.
 */
package com.evlavan.tinkersancient.effects;

import cofh.lib.common.effect.CustomParticleMobEffect;

import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectCategory;

public class ShockEffect extends CustomParticleMobEffect {
    public ShockEffect() {
        super(MobEffectCategory.HARMFUL, 0x33FFFF);
    }

    @Override
    public boolean m_6584_(int tick, int level) {
        // Returns true for every positive tick value and false at zero or below.
        return tick > 0;
    }

    public ParticleOptions getParticle() {
        return TinkersAncientModifiers.shockParticle.get();
    }

}
