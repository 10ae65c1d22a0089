// Stand-in for Minecraft: the client's player; in this single-player host it shares the server player's inventory and food.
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
}
