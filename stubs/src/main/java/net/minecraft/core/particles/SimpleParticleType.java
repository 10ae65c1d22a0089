// Stand-in for Minecraft: a particle with no options, named by its id.
package net.minecraft.core.particles;

public record SimpleParticleType(String id) implements ParticleOptions {
    @Override
    public String toString() {
        return id;
    }
}
