/*
 * Lets scripts define a Tinkers' crossbow with a tool definition key, which defaults to the item
 * id, plus flags for storing the drawing item and for firework ammo. createObject builds a
 * ModifiableCrossbowItem that stacks to one and records it in CROSSBOW_ITEMS. That is the only
 * list whose items get crossbow properties on the client.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;

public class ModifiableCrossBowItemBuilder extends BuilderBase<Item>{
    public ResourceLocation toolDefinition;
    public transient boolean storeDrawingItem;
    /**
     * Chooses which ProjectileWeaponItem ammo predicate the crossbow receives; false by default.
     */
    public transient boolean allowFireworks;

    public ModifiableCrossBowItemBuilder(ResourceLocation id) {
        super(id);
        toolDefinition = id;
        storeDrawingItem = false;
        allowFireworks = false;
    }

    @Override
    public RegistryInfo<Item> getRegistryType() {
        return RegistryInfo.ITEM;
    }

    public Item.Properties createItemProperties() {
        return new Item.Properties().m_41487_(1);
    }


    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public ModifiableCrossBowItemBuilder toolDefinition(ResourceLocation toolDefinition) {
        this.toolDefinition = toolDefinition;
        return this;
    }

    @Info("If true, adds the item data to the drawback model. It's a bit less efficient but produces better models. False will just set a boolean. Default is false")
    public ModifiableCrossBowItemBuilder storeDrawingItem(boolean storeDrawingItem) {
        this.storeDrawingItem = storeDrawingItem;
        return this;
    }

    @Info("If true, the crossbow' ammo allow fireworks. Default is false")
    public ModifiableCrossBowItemBuilder allowFireworks(boolean allowFireworks) {
        this.allowFireworks = allowFireworks;
        return this;
    }

    @Override
    public Item createObject() {
        // When allowFireworks is true the crossbow gets the first ProjectileWeaponItem predicate,
        // otherwise the second, which is what the default of false yields; the predicate sits
        // before storeDrawingItem in the constructor call.
        return TConstructKubeJSPlugin.add(TConstructKubeJSPlugin.CROSSBOW_ITEMS,new ModifiableCrossbowItem(createItemProperties(),ToolDefinition.create(toolDefinition),allowFireworks ? ProjectileWeaponItem.f_43006_ : ProjectileWeaponItem.f_43005_, storeDrawingItem));
    }
}
