/*
 * Registers the test_dummy item in the testdummy namespace through a deferred register as a
 * TestDummyItem built with m_41487_(16) on its properties; the supplier runs only when the item
 * registry fires.
 */
package com.dalravan.testdummy.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 物品注册
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "testdummy");

    public static final RegistryObject<Item> TEST_DUMMY_ITEM =
        ITEMS.register("test_dummy", () -> new TestDummyItem(
            new Item.Properties().m_41487_(16)
        ));
}
