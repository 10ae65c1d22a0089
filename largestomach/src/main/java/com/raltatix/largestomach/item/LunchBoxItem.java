/*
 * Lunch box with 8 slots in 4 columns, shown by openLunchBoxMenu as 2 rows of 4.
 */
package com.raltatix.largestomach.item;

import net.minecraft.world.item.Item;

public class LunchBoxItem extends AbstractLunchBoxItem {

    @Override
    public int getSlotCount() {
        return 8;
    }

    @Override
    public int getColumns() {
        return 4;
    }

    public LunchBoxItem(Item.Properties properties) {
        super(properties);
    }
}
