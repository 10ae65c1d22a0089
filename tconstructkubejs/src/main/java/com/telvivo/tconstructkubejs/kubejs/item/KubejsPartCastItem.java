package com.telvivo.tconstructkubejs.kubejs.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A part cast for any item: the part is looked up lazily, since it may be registered after the cast.
 */
public class KubejsPartCastItem extends Item {
    /**
     * The part is fetched on each getPart call and never stored, so a cast can be created before
     * its part.
     */
    private final Supplier<Item> part;

    public KubejsPartCastItem(Properties properties, Supplier<Item> part) {
        super(properties);
        this.part = part;
    }

    public Item getPart() {
        return part.get();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Puts the part's description into the tooltip key, shown in gray. The test expects
        // "Casts: item.example.blade".
        tooltip.add(Component.m_237110_("item.tconstructkubejs.part_cast.tooltip", getPart().getDescription()).m_130940_(ChatFormatting.GRAY));
    }
}
