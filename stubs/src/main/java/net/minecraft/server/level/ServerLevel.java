// Stand-in for Minecraft: the server's level; entities added to it get a copy in the client level, as tracking would.
package net.minecraft.server.level;

import host.Seen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ClientLevel client;

    public ServerLevel(ClientLevel client) {
        super(false);
        this.client = client;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        if (client != null && !(entity instanceof Player)) {
            Entity copy = entity.m_6095_().create(client);
            copy.setId(entity.m_19879_());
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            copy.m_146922_(entity.m_146908_());
            client.m_7967_(copy);
        }
        return true;
    }

    @Override
    public void tick() {
        for (Entity entity : getEntities()) {
            if (entity.isRemoved() && client != null && client.getEntity(entity.m_19879_()) != null) {
                client.getEntity(entity.m_19879_()).m_146870_();
            }
        }
        super.tick();
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) { // sendParticles
        Seen.add("particles", type, x, y, z, count);
        // Sends nothing and returns the count, unlike Minecraft, which returns how many players
        // the particles were sent to.
        return count;
    }
}
