// Stand-in for Minecraft: the client's player; in this single-player host it shares the server player's inventory and
// food, and sees its health.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.toString());
        this.server = server;
        this.inventory = server.m_150109_();
        this.foodData = server.m_36324_();
    }

    @Override
    public float m_21223_() {
        return server == null ? super.m_21223_() : server.m_21223_();
    }

    @Override
    public float m_21233_() {
        return server == null ? super.m_21233_() : server.m_21233_();
    }
}
