// Stand-in for KubeJS: the base of item builders.
package dev.latvian.mods.kubejs.item;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public abstract class ItemBuilder extends BuilderBase<Item> {
    public ItemBuilder(ResourceLocation id) {
        super(id);
    }

    @Override
    public RegistryInfo<Item> getRegistryType() {
        return RegistryInfo.ITEM;
    }

    /**
     * Only default properties come back here, whereas KubeJS's version applies the builder's
     * settings such as stack size.
     */
    public Item.Properties createItemProperties() {
        return new Item.Properties();
    }
}
