/*
 * KubeJS item builder for a Tinkers' Construct shuriken: scripts may chain toolDefinition to
 * choose a definition id, and createObject pairs ItemBuilder's properties with a ToolDefinition
 * created from that id.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableShurikenItem;

public class ModifiableShurikenItemBuilder extends ItemBuilder {

    public ResourceLocation toolDefinition;

    public ModifiableShurikenItemBuilder(ResourceLocation id) {
        super(id);
        // The definition id defaults to the item's own id, so an item mymod:star uses definition
        // mymod:star unless toolDefinition is called.
        toolDefinition = id;
    }

    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public ModifiableShurikenItemBuilder toolDefinition(ResourceLocation id) {
        toolDefinition = id;
        return this;
    }

    @Override
    public Item createObject() {
        return new ModifiableShurikenItem(
                createItemProperties(), ToolDefinition.create(toolDefinition)
        );
    }
}
