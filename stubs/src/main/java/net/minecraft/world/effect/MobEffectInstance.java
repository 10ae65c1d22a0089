// Stand-in for Minecraft: an effect with its remaining duration and amplifier.
package net.minecraft.world.effect;

import java.util.Objects;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier);
    }

    public MobEffect m_19544_() { // getEffect
        return effect;
    }

    public int m_19557_() { // getDuration
        return duration;
    }

    public int m_19564_() { // getAmplifier
        return amplifier;
    }

    /** One tick of the effect; false once it has run out. */
    public boolean tick(net.minecraft.world.entity.LivingEntity entity) {
        if (effect.m_6584_(duration, amplifier)) {
            effect.m_6742_(entity, amplifier);
        }
        return --duration > 0;
    }

    @Override
    public boolean equals(Object o) {
        // This stub has no ambient flag, which Minecraft also compares.
        return o instanceof MobEffectInstance i && i.effect == effect && i.duration == duration && i.amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(effect, duration, amplifier);
    }
}
