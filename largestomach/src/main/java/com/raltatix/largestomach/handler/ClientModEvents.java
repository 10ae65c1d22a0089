/*
 * Registers the lunch box's client-side visuals once client setup runs on the mod bus. It binds
 * the lunch box menu type to its screen factory and adds an "open_state" item property that item
 * models can read to pick how the box looks.
 */
package com.raltatix.largestomach.handler;

import com.raltatix.largestomach.client.screen.FoodChestScreen;
import com.raltatix.largestomach.init.ModItems;
import com.raltatix.largestomach.init.ModMenuTypes;
import com.raltatix.largestomach.item.AbstractLunchBoxItem;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "largestomach", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs these registrations on the main thread instead of the parallel setup
        // worker.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.LUNCH_BOX_MENU.get(), FoodChestScreen::new);

            registerLunchBoxProperty(ModItems.LUNCH_BOX.get());
        });
    }

    private static void registerLunchBoxProperty(AbstractLunchBoxItem lunchBox) {
        ItemProperties.register(lunchBox,
                ResourceLocation.fromNamespaceAndPath("largestomach", "open_state"),
                (stack, level, entity, seed) -> {
                    // The property has three values: 0 when closed, 0.5 when open with room left,
                    // and 1 when open and full. isFull is only checked for an open box.
                    if (!AbstractLunchBoxItem.isOpen(stack)) {
                        return 0.0F;
                    }

                    if (lunchBox.isFull(stack)) {
                        return 1.0F;
                    }

                    return 0.5F;
                }
        );
    }
}
