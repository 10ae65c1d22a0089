// Stand-in for Minecraft: the item tints registered on the client.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class ItemColors {
    public final Map<Item, ItemColor> colors = new HashMap<>();

    public void register(ItemColor color, Item... items) {
        for (Item item : items) {
            colors.put(item, color);
        }
    }
}
