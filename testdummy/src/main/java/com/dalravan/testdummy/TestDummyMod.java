/*
 * Mod entry point: the constructor, called once by the loader, attaches the dummy's entity and
 * item deferred registers to the mod event bus and sets up the packet channel.
 */
package com.dalravan.testdummy;

import com.mojang.logging.LogUtils;
import com.dalravan.testdummy.entity.ModEntities;
import com.dalravan.testdummy.item.ModItems;
import com.dalravan.testdummy.network.PacketHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TestDummyMod.MODID)
public class TestDummyMod {
    public static final String MODID = "testdummy";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TestDummyMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModEntities.ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        // Channel messages must be registered here, before any DamageDisplayPacket can be sent.
        PacketHandler.register();
    }
}
