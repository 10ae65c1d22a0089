/*
 * KubeJS item builder for a Tinkers' Construct repair kit, whose script-set repair amount is
 * handed to the kit when the item is created.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.tconstruct.tools.item.RepairKitItem;

public class RepairKitItemBuilder extends ItemBuilder {

    public transient float repairAmount = 0;

    public RepairKitItemBuilder(ResourceLocation id) {
        super(id);
    }

    @Info("Sets the RepairKit's repairAmount. Default is 0.")
    public RepairKitItemBuilder repairAmount(int amount) {
        // The int argument widens to float, so repairAmount(3) stores 3.0; without a call the kit
        // is built with 0.
        this.repairAmount = amount;
        return this;
    }

    @Override
    public Item createObject() {
        return new RepairKitItem(createItemProperties(), repairAmount);
    }
}
