// Stand-in for Minecraft: the particle types the mods use (registered by the host under their ids).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false); // ENCHANTED_HIT
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(false); // HEART
    public static final SimpleParticleType f_123750_ = new SimpleParticleType(false); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(false); // CRIT
}
