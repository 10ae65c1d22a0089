/*
 * Mod entry point. It attaches the modifier, particle type, block, item and effect deferred
 * registers to the mod event bus and initialises the config. It then registers two listeners on
 * the Forge game event bus.
 */
package com.evlavan.tinkersancient;

import com.evlavan.tinkersancient.config.TinkersAncientConfig;
import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientItems;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;
import com.evlavan.tinkersancient.events.CastingTableInteractEvent;
import com.evlavan.tinkersancient.modifiers.MultiChargeModifier;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TinkersAncient.MODID)
public class TinkersAncient {
    public static final String MODID = "tinkersancient";

    public TinkersAncient(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        TinkersAncientModifiers.MODIFIERS.register(modEventBus);
        TinkersAncientModifiers.PARTICLE_TYPES.register(modEventBus);
        // BLOCKS is attached before ITEMS, but Forge fires registry events by registry type, not
        // in this call order.
        TinkersAncientItems.BLOCKS.register(modEventBus);
        TinkersAncientItems.ITEMS.register(modEventBus);
        TinkersAncientEffects.EFFECTS.register(modEventBus);
        TinkersAncientConfig.init();

        // handlers in classes nothing subscribes
        MinecraftForge.EVENT_BUS.register(new CastingTableInteractEvent());
        // A Class object registers only its static subscriber methods, while the
        // CastingTableInteractEvent instance above registers instance methods.
        MinecraftForge.EVENT_BUS.register(MultiChargeModifier.class);
    }
}
