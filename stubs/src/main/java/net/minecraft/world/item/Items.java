// Stand-in for Minecraft: the vanilla items the mods name (registered by the host under their ids).
package net.minecraft.world.item;

public class Items {
    public static final Item ARROW = new ArrowItem(new Item.Properties());
    public static final Item FIREWORK_ROCKET = new Item(new Item.Properties());
}
