/*
 * Lets scripts define a Tinkers' modifiable arrow, taking its item properties from KubeJS's
 * ordinary item builder and adding a tool definition key that defaults to the item's id.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableArrowItem;

public class ModifiableArrowItemBuilder extends ItemBuilder {
    public ResourceLocation toolDefinition;
    public ModifiableArrowItemBuilder(ResourceLocation id) {
        super(id);
        toolDefinition = id;
    }


    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public ModifiableArrowItemBuilder toolDefinition(ResourceLocation toolDefinition) {
        this.toolDefinition = toolDefinition;
        return this;
    }

    @Override
    public Item createObject() {
        // The arrow is not added to any plugin list, so the plugin registers no tool properties or
        // colors for it.
        return new ModifiableArrowItem(createItemProperties(),ToolDefinition.create(toolDefinition));
    }
}
