// Stand-in for Minecraft: the client's particle providers, and emitters around entities (seen only: recorded).
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import host.Seen;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    public void m_107329_(Entity entity, ParticleOptions particle) { // createTrackingEmitter
        Seen.add("particle emitter", particle, entity);
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
