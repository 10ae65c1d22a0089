// Stand-in for Forge: fired once per creative tab; mods add their stacks to it.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> contents = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void m_246342_(ItemStack stack) { // accept
        contents.add(stack);
    }

    public void accept(java.util.function.Supplier<? extends Item> item) {
        contents.add(new ItemStack(item.get()));
    }

    public List<ItemStack> getContents() {
        return contents;
    }
}
