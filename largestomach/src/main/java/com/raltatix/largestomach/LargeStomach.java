/*
 * Serves as the mod's entry point, which Forge builds with its loading context. The constructor
 * registers the common config and sets up networking. It then registers menu types and items on
 * the mod event bus and adds the creative-tab listener. Client-only listeners are added only when
 * the physical side is a client, so a dedicated server never calls the HUD, debug or tooltip
 * handlers.
 */
package com.raltatix.largestomach;

import com.mojang.logging.LogUtils;
import com.raltatix.largestomach.client.gui.FoodItems;
import com.raltatix.largestomach.handler.DebugInfoHandler;
import com.raltatix.largestomach.handler.HUDOverlayHandler;
import com.raltatix.largestomach.handler.TooltipOverlayHandler;
import com.raltatix.largestomach.init.ModItems;
import com.raltatix.largestomach.init.ModMenuTypes;
import com.raltatix.largestomach.network.NetworkHandler;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(LargeStomach.MODID)
public class LargeStomach {
    public static final String MODID = "largestomach";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Lowercasing with Locale.ROOT keeps the result the same whatever the machine's default locale
     * is. For the already-lowercase MODID the value is unchanged.
     */
    public static final String MODID_LOWER = MODID.toLowerCase(Locale.ROOT);
    /**
     * With no namespace given, this path resolves under the default minecraft namespace, unlike
     * MOD_ICONS below.
     */
    public static final ResourceLocation MC_ICONS = new ResourceLocation("textures/gui/icons.png");
    public static final ResourceLocation MOD_ICONS = ResourceLocation.fromNamespaceAndPath(MODID_LOWER, "textures/icons.png");

    public LargeStomach(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // ModConfig.SPEC is the mod's own config class from this package. The Forge type is
        // written out in full because the two simple names would clash.
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        NetworkHandler.init();
        ModMenuTypes.register(modEventBus);
        ModItems.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        // Both client listeners sit behind this check, so clientSetup and the tooltip factory
        // registration exist only on a client.
        if (FMLEnvironment.dist.isClient()) {
            context.getModEventBus().addListener(this::clientSetup);
            context.getModEventBus().addListener(this::onRegisterClientTooltipComponentFactories);
        }
    }

    private void clientSetup(FMLClientSetupEvent event) {
        HUDOverlayHandler.init();
        DebugInfoHandler.init();
        TooltipOverlayHandler.init();
        // The three init calls run directly in the setup event. FoodItems::setUp is handed to
        // enqueueWork, which defers it to the main thread after parallel setup.
        event.enqueueWork(FoodItems::setUp);
    }

    private void onRegisterClientTooltipComponentFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        TooltipOverlayHandler.register(event);
    }
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the one tab matched here receives the lunch box and food book; every other tab
        // passes through unchanged.
        if(event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.LUNCH_BOX);
            event.accept(ModItems.FOOD_BOOK);
        }
    }
}
