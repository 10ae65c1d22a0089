/*
 * Sets up the mod's one channel and its single message type, and sends a message to one server
 * player.
 */
package com.raltatix.largestomach.network;

import com.raltatix.largestomach.LargeStomach;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides must report protocol "1"; a peer with any other string fails the version checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(LargeStomach.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void init() {
        // Message id 0; init must run before any send on this channel.
        CHANNEL.registerMessage(0, SyncFoodHistoryPacket.class,
                SyncFoodHistoryPacket::encode, SyncFoodHistoryPacket::decode, SyncFoodHistoryPacket::handle);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
