/*
 * Owns the mod's one network channel: register adds DamageDisplayPacket as message 0, and
 * sendToAllClients broadcasts a registered message to every connected client.
 */
package com.dalravan.testdummy.network;

import com.dalravan.testdummy.TestDummyMod;
import com.dalravan.testdummy.network.packets.DamageDisplayPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 网络通道
 */
public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept a peer only when its protocol string equals "1", so changing
     * PROTOCOL_VERSION makes mismatched versions refuse each other.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        ResourceLocation.m_214293_(TestDummyMod.MODID, "main"),
        () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, DamageDisplayPacket.class,
            DamageDisplayPacket::encode, DamageDisplayPacket::new, DamageDisplayPacket::handle);
    }

    public static void sendToAllClients(Object msg) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
