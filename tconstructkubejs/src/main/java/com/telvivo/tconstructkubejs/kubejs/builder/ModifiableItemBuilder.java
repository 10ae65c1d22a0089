/*
 * Lets scripts define a general Tinkers' tool from a tool definition key, which defaults to the
 * item id, with a stack size and a flag for attacking blocks in creative. createObject derives the
 * item properties from maxStackSize, picks the item class from the flag, and records the item in
 * TOOL_ITEMS for client properties and colors.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.tools.item.ModifiableSwordItem;

public class ModifiableItemBuilder extends BuilderBase<Item> {
    public transient int maxStackSize = 1;
    public ResourceLocation toolDefinition;
    public transient boolean canAttackBlockInCreative;
    public ModifiableItemBuilder(ResourceLocation id) {
        super(id);
        toolDefinition = id;
        canAttackBlockInCreative = true;
    }

    @Override
    public RegistryInfo<Item> getRegistryType() {
        return RegistryInfo.ITEM;
    }

    public Item.Properties createItemProperties() {
        // The default size of 1 sets only the stack size; any other size, such as 16, takes the
        // second path, which passes -1 to an extra Properties call before setting the stack size
        // to 16.
        if(maxStackSize == 1) {
            return new Item.Properties().m_41487_(1);
        }
        return new Item.Properties().m_41503_(-1).m_41487_(maxStackSize);
    }



    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public ModifiableItemBuilder toolDefinition(ResourceLocation toolDefinition) {
        this.toolDefinition = toolDefinition;
        return this;
    }

    @Info("Sets the tool's max stack size. Default is 1.")
    public ModifiableItemBuilder maxStackSize(int size) {
        this.maxStackSize = size;
        return this;
    }

    @Info("Sets whether the tool can attack block when player is in creative. Default is true")
    public ModifiableItemBuilder canAttackBlockInCreative(boolean canAttackBlockInCreative) {
        this.canAttackBlockInCreative = canAttackBlockInCreative;
        return this;
    }

    @Override
    public Item createObject() {
        // True, the default, builds a ModifiableItem and false builds a ModifiableSwordItem; the
        // flag chooses only the class, since both get the same properties, definition and stack
        // size and both go into TOOL_ITEMS.
        if(canAttackBlockInCreative)
            return TConstructKubeJSPlugin.add(TConstructKubeJSPlugin.TOOL_ITEMS,new ModifiableItem(createItemProperties(),ToolDefinition.create(toolDefinition),maxStackSize));
        else
            return TConstructKubeJSPlugin.add(TConstructKubeJSPlugin.TOOL_ITEMS,new ModifiableSwordItem(createItemProperties(),ToolDefinition.create(toolDefinition),maxStackSize));
    }
}
