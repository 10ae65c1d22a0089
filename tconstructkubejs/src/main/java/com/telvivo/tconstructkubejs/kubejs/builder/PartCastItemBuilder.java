/*
 * KubeJS item builder for a part cast: a script names the part item through part, and createObject
 * makes a KubejsPartCastItem whose part reference is resolved later from that id.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.item.KubejsPartCastItem;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.Lazy;

import slimeknights.mantle.data.loadable.Loadables;

public class PartCastItemBuilder extends ItemBuilder {

    public ResourceLocation part = null;

    public PartCastItemBuilder(ResourceLocation id) {
        super(id);
    }

    @Info("Sets the PartCast's part.")
    public PartCastItemBuilder part(ResourceLocation id) {
        part = id;
        return this;
    }

    @Override
    public Item createObject() {
        // Lazy defers the item lookup of part until the value is first requested, so the part need
        // not be resolvable when this cast item is created.
        return new KubejsPartCastItem(createItemProperties(),Lazy.of(() -> Loadables.ITEM.fromKey(part, "part")));
    }
}
