// Stand-in for Minecraft: a particle drawn from a sprite (drawing is only seen, so only the sprite set is kept).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected SpriteSet sprites;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void pickSprite(SpriteSet sprites) {
        this.sprites = sprites;
    }

    public abstract ParticleRenderType getRenderType();
}
