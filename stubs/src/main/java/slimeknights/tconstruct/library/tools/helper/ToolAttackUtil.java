// Stand-in for Tinkers': attacks with tools.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ToolAttackUtil {
    /** The sweep-like particle in front of an attacker. */
    public static void spawnAttackParticle(ParticleOptions particle, Entity attacker, double height) {
        if (attacker.m_9236_() instanceof ServerLevel level) {
            double yaw = Math.toRadians(attacker.m_146908_());
            level.m_8767_(particle, attacker.m_20185_() - Math.sin(yaw), attacker.m_20186_() + attacker.m_20206_() * height,
                    attacker.m_20189_() + Math.cos(yaw), 0, 0, 0, 0, 0);
        }
    }
}
