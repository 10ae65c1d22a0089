// Stand-in for CoFH Core: an effect that shows its own particle instead of the potion swirl.
package cofh.lib.common.effect;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public abstract class CustomParticleMobEffect extends MobEffect {
    protected CustomParticleMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    public abstract ParticleOptions getParticle();
}
