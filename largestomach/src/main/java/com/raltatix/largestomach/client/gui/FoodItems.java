/*
 * Collects one single-item stack for every registered item passing m_41472_, for the food book's
 * uneaten list.
 */
package com.raltatix.largestomach.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every food item, for the food book.
 */
public class FoodItems {
    public static final List<ItemStack> FOODS = new ArrayList<>();

    public static void setUp() {
        // Cleared first, so a repeated call rebuilds the list rather than adding duplicates.
        FOODS.clear();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item.m_41472_()) {
                FOODS.add(new ItemStack(item));
            }
        }
    }
}
