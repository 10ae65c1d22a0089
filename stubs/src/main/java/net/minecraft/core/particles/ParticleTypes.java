// Stand-in for Minecraft: the particle types the mods use.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("minecraft:happy_villager"); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("minecraft:crit"); // CRIT
}
