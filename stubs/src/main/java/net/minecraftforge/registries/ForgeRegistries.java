// Stand-in for Forge: the game's registries, in the order the loader fills them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");

    public static final List<ForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES);
}
