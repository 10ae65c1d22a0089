/*
 * Declares the mod's items in a deferred register under the "largestomach" namespace; register has
 * to be called with an event bus before the entries are created.
 */
package com.raltatix.largestomach.init;

import com.raltatix.largestomach.item.AbstractLunchBoxItem;
import com.raltatix.largestomach.item.FoodBookItem;
import com.raltatix.largestomach.item.LunchBoxItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "largestomach");

    /**
     * The lunch box is built with Item.Properties.m_41487_(1) and its holder is typed by its
     * abstract base class.
     */
    public static RegistryObject<AbstractLunchBoxItem> LUNCH_BOX = ITEMS.register("lunch_box", () -> new LunchBoxItem(new Item.Properties().m_41487_(1)));
    public static RegistryObject<Item> FOOD_BOOK = ITEMS.register("food_book", FoodBookItem::new);

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
