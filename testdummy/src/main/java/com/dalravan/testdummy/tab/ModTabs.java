/*
 * Supplies a stack of the test dummy item while creative tab contents are built, but only for the
 * one tab key checked below.
 */
package com.dalravan.testdummy.tab;

import com.dalravan.testdummy.item.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModTabs {
    @SubscribeEvent
    public static void onAddTab(BuildCreativeModeTabContentsEvent event) {
        // Other tab keys get nothing from this handler.
        if(event.getTabKey().equals(CreativeModeTabs.f_256869_)){
            // A fresh one-item stack is built on each matching call.
            event.m_246342_(new ItemStack(ModItems.TEST_DUMMY_ITEM.get()));
        }
    }

}
