/*
 * KubeJS item builder for a Tinkers' Construct tool part, pairing ItemBuilder's properties with
 * the material stats id the part uses.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public class ToolPartItemBuilder extends ItemBuilder {

    public ResourceLocation statType;

    public ToolPartItemBuilder(ResourceLocation id) {
        super(id);
        // The stat type defaults to the item's own id, so a part mymod:blade uses stats id
        // mymod:blade unless statType is called.
        statType = id;
    }

    @Info("Sets the ToolPart's statType. Default is equal to item's.")
    public ToolPartItemBuilder statType(ResourceLocation id) {
        statType = id;
        return this;
    }

    @Override
    public Item createObject() {
        // The stored location is wrapped into a MaterialStatsId only here, so the last statType
        // call before creation wins.
        return new ToolPartItem(createItemProperties(), new MaterialStatsId(this.statType));
    }
}
