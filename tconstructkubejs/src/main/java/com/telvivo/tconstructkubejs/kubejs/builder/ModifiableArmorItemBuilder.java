/*
 * Lets scripts define a Tinkers' armor piece: the slot methods pick helmet, chestplate, leggings
 * or boots, and the setters choose the tool definition, equip sound and texture name. createObject
 * builds a ModifiableArmorItem around a DummyArmorMaterial and records it in the plugin's
 * ARMOR_ITEMS list, so the client later registers its broken property and colors.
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
import slimeknights.tconstruct.library.tools.item.armor.ModifiableArmorItem;

public class ModifiableArmorItemBuilder extends BuilderBase<Item> {
    public ResourceLocation toolDefinition;
    /**
     * Defaults to the generic armor equip sound; parse gives a key with no namespace the minecraft
     * namespace.
     */
    public ResourceLocation sound;
    /**
     * Has no default; it is passed to the armor material as given.
     */
    public ResourceLocation textureName;
    /**
     * Stays null until one of the four slot methods runs; a later call replaces an earlier one, so
     * the last slot chosen wins.
     */
    public String slot;
    public ModifiableArmorItemBuilder(ResourceLocation id) {
        super(id);
        toolDefinition = id;
        sound = ResourceLocation.parse("item.armor.equip_generic");
    }

    @Override
    public RegistryInfo<Item> getRegistryType() {
        return RegistryInfo.ITEM;
    }

    /**
     * Armor always stacks to one.
     */
    public Item.Properties createItemProperties() {
        return new Item.Properties().m_41487_(1);
    }


    @Info("Sets the tool's ToolDefinition's ResourceLocation. Default is equal to item's")
    public ModifiableArmorItemBuilder toolDefinition(ResourceLocation toolDefinition) {
        this.toolDefinition = toolDefinition;
        return this;
    }
    @Info("Sets the tool's Sound's ResourceLocation. Default is \"item.armor.equip_generic\"")
    public ModifiableArmorItemBuilder sound(ResourceLocation sound) {
        this.sound = sound;
        return this;
    }
    @Info("Sets the tool's textureName's ResourceLocation.")
    public ModifiableArmorItemBuilder textureName(ResourceLocation textureName) {
        this.textureName = textureName;
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public ModifiableArmorItemBuilder helmet() {
        this.slot = "helmet";
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public ModifiableArmorItemBuilder chestplate() {
        this.slot = "chestplate";
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public ModifiableArmorItemBuilder leggings() {
        this.slot = "leggings";
        return this;
    }
    @Info("Sets the tool's ToolDefinition's slot.")
    public ModifiableArmorItemBuilder boots() {
        this.slot = "boots";
        return this;
    }
    @Override
    public Item createObject() {
        // The sound event is looked up and the slot string parsed right away while the item is
        // created, unlike the lazy fluid lookups of the block builders; the tool definition is
        // created from its key.
        return TConstructKubeJSPlugin.add(TConstructKubeJSPlugin.ARMOR_ITEMS, new ModifiableArmorItem(
                new DummyArmorMaterial(
                        textureName,
                        Loadables.SOUND_EVENT.fromKey(sound,"sound")
                ),
                TinkerLoadables.ARMOR_SLOT.parseString(slot,"armor_slot"),
                createItemProperties(),
                ToolDefinition.create(toolDefinition)));
    }
}
