/*
 * KubeJS builder for a Tinkers' Construct multilayer armor piece. It extends BuilderBase directly
 * rather than ItemBuilder, so it registers into the item registry itself and supplies its own item
 * properties. Scripts chain toolDefinition, sound, modelName and exactly one of the slot setters
 * before registration. createObject then combines the properties, an armor material built from
 * modelName and the looked-up sound, the parsed slot and the definition into one item.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import slimeknights.mantle.data.loadable.Loadables;
import slimeknights.tconstruct.library.json.TinkerLoadables;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.armor.DummyArmorMaterial;
import slimeknights.tconstruct.library.tools.item.armor.MultilayerArmorItem;

public class MultilayerArmorItemBuilder extends BuilderBase<Item> {

    public ResourceLocation toolDefinition;
    public ResourceLocation sound;
    public ResourceLocation modelName;
    public String slot;

    public MultilayerArmorItemBuilder(ResourceLocation id) {
        super(id);
        toolDefinition = id;
        // A location parsed without a namespace falls into the minecraft namespace, giving
        // minecraft:item.armor.equip_generic.
        sound = ResourceLocation.parse("item.armor.equip_generic");
    }

    @Override
    public RegistryInfo<Item> getRegistryType() {
        return RegistryInfo.ITEM;
    }

    public Item.Properties createItemProperties() {
        // Builds a fresh Properties object on each call instead of reading any script-side item
        // settings, since this builder has no ItemBuilder state.
        return (new Item.Properties()).m_41487_(1);
    }

    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public MultilayerArmorItemBuilder toolDefinition(ResourceLocation id) {
        toolDefinition = id;
        return this;
    }
    @Info("Sets the tool's Sound's ResourceLocation. Default is \"item.armor.equip_generic\"")
    public MultilayerArmorItemBuilder sound(ResourceLocation id) {
        sound = id;
        return this;
    }

    @Info("Sets the tool's modelName's ResourceLocation.")
    public MultilayerArmorItemBuilder modelName(ResourceLocation id) {
        modelName = id;
        return this;
    }

    @Info("Sets the tool's ToolDefinition's slot.")
    public MultilayerArmorItemBuilder helmet() {
        // Each slot setter overwrites the previous one, so calling helmet then boots leaves
        // "boots"; the string is parsed into an armor slot only in createObject.
        slot = "helmet";
        return this;
    }


    @Info("Sets the tool's ToolDefinition's slot.")
    public MultilayerArmorItemBuilder chestplate() {
        slot = "chestplate";
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public MultilayerArmorItemBuilder leggings() {
        slot = "leggings";
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public MultilayerArmorItemBuilder boots() {
        slot = "boots";
        return this;
    }

    @Override
    public Item createObject() {
        // The sound id is resolved as a registered sound event and the slot string is parsed, with
        // "sound" and "armor_slot" as the keys passed to the loaders. The new item passes through
        // TConstructKubeJSPlugin.add with ARMOR_ITEMS, and its result is what gets registered.
        return TConstructKubeJSPlugin.add(TConstructKubeJSPlugin.ARMOR_ITEMS,new MultilayerArmorItem(
                new DummyArmorMaterial(this.modelName, Loadables.SOUND_EVENT.fromKey(this.sound, "sound")),
                TinkerLoadables.ARMOR_SLOT.parseString(slot,"armor_slot"),
                this.createItemProperties(),
                ToolDefinition.create(toolDefinition)
        ));
    }
}
