// Stand-in for Forge: tooltip events; GatherComponents lets mods add drawn parts to an item's tooltip.
package net.minecraftforge.client.event;

import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderTooltipEvent extends Event {
    protected final ItemStack itemStack;

    protected RenderTooltipEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public static class GatherComponents extends RenderTooltipEvent {
        private final List<Either<Component, TooltipComponent>> tooltipElements;

        public GatherComponents(ItemStack itemStack, List<Either<Component, TooltipComponent>> tooltipElements) {
            super(itemStack);
            this.tooltipElements = tooltipElements;
        }

        public List<Either<Component, TooltipComponent>> getTooltipElements() {
            return tooltipElements;
        }
    }
}
