/*
 * Client-side particle: the Factory is built with the sprite set of its particle type, and it
 * creates one ShockParticle per spawn at the given position.
 */
package com.evlavan.tinkersancient.contents;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The spark a shocked entity gives off: a plain sprite particle.
 */
public class ShockParticle extends TextureSheetParticle {

    protected ShockParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107225_ = 10;
        // Chooses one sprite from the set once, at construction, instead of changing sprites over
        // the particle's life.
        this.pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Drawn on the translucent particle sheet, so sprite alpha is blended.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Factory(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // The velocity arguments dx, dy and dz are not passed on to the particle.
            return new ShockParticle(level, x, y, z, sprites);
        }
    }
}
