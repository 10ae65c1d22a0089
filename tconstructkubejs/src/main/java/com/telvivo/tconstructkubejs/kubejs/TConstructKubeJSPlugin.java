/*
 * Registers Tinkers' Construct item and block types with KubeJS so scripts can create tools,
 * parts, casts, armor and liquid blocks, then finishes client setup for the items created. Item
 * builders append what they create to the three shared static lists through add. Later, the client
 * listeners read those lists to register model properties and tint colors. The lists must
 * therefore be filled before the client setup and color events run, and they are filled when the
 * registries ask the builders for their objects. fluidSupplier lets the liquid block builders put
 * off their fluid lookup until the fluid is needed.
 */
package com.telvivo.tconstructkubejs.kubejs;

import com.telvivo.tconstructkubejs.kubejs.builder.BurningLiquidBlockBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.MobEffectLiquidBlockBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableArmorItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableArrowItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableBowItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableCrossBowItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableShurikenItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.MultilayerArmorItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.PartCastItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.RepairKitItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ToolPartItemBuilder;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.registry.RegistryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import slimeknights.mantle.data.loadable.Loadables;
import slimeknights.tconstruct.library.client.model.TinkerItemProperties;
import slimeknights.tconstruct.library.client.model.tools.ToolModel;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class TConstructKubeJSPlugin extends KubeJSPlugin {
    /**
     * Filled by the tool and bow builders; each entry gets tool model properties and item colors
     * on the client.
     */
    public static final List<Item> TOOL_ITEMS = new ArrayList<>();
    /**
     * Filled by the crossbow builder; its entries get crossbow properties instead of tool ones,
     * but the same color handling.
     */
    public static final List<Item> CROSSBOW_ITEMS = new ArrayList<>();
    /**
     * Filled by the armor builder; its entries get only the broken property, plus colors.
     */
    public static final List<Item> ARMOR_ITEMS = new ArrayList<>();

    /**
     * Returns the element it just added, so a builder can create, record and return an item in one
     * expression.
     */
    public static <T> T add(List<? super T> list,T e) {
        list.add(e);
        return e;
    }
    @Override
    public void init() {
        // Each string becomes the type name a script gives when registering; for example, an item
        // of type "tool" is built by ModifiableItemBuilder, and the last two types go to the block
        // registry instead.
        RegistryInfo.ITEM.addType("tool", ModifiableItemBuilder.class, ModifiableItemBuilder::new);
        RegistryInfo.ITEM.addType("repair_kit", RepairKitItemBuilder.class, RepairKitItemBuilder::new);
        RegistryInfo.ITEM.addType("tool_part", ToolPartItemBuilder.class, ToolPartItemBuilder::new);
        RegistryInfo.ITEM.addType("bow", ModifiableBowItemBuilder.class, ModifiableBowItemBuilder::new);
        RegistryInfo.ITEM.addType("crossbow", ModifiableCrossBowItemBuilder.class, ModifiableCrossBowItemBuilder::new);
        RegistryInfo.ITEM.addType("arrow", ModifiableArrowItemBuilder.class, ModifiableArrowItemBuilder::new);
        RegistryInfo.ITEM.addType("shuriken", ModifiableShurikenItemBuilder.class, ModifiableShurikenItemBuilder::new);
        RegistryInfo.ITEM.addType("part_cast", PartCastItemBuilder.class, PartCastItemBuilder::new);
        RegistryInfo.ITEM.addType("basic_armor", ModifiableArmorItemBuilder.class, ModifiableArmorItemBuilder::new);
        RegistryInfo.ITEM.addType("multilayer_armor", MultilayerArmorItemBuilder.class, MultilayerArmorItemBuilder::new);
        RegistryInfo.BLOCK.addType("burning_liquid", BurningLiquidBlockBuilder.class, BurningLiquidBlockBuilder::new);
        RegistryInfo.BLOCK.addType("mob_effect_liquid", MobEffectLiquidBlockBuilder.class, MobEffectLiquidBlockBuilder::new);
    }
    @Override
    public void clientInit() {
        // Both listeners go on the mod event bus because client setup and color registration are
        // fired there as mod lifecycle events.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(TConstructKubeJSPlugin::clientSetup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(TConstructKubeJSPlugin::itemColors);
    }
    private static void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup stage, not
        // on a worker thread.
        event.enqueueWork(() -> {
            for (Item item : TOOL_ITEMS) {
                TinkerItemProperties.registerToolProperties(item);
            }
            for (Item item : CROSSBOW_ITEMS) {
                TinkerItemProperties.registerCrossbowProperties(item);
            }
            for (Item item : ARMOR_ITEMS) {
                TinkerItemProperties.registerBrokenProperty(item);
            }
        });
    }

    private static void itemColors(RegisterColorHandlersEvent.Item event) {
        ItemColors colors = event.getItemColors();
        for (Item item : TOOL_ITEMS) {
            // The supplier casts each item to IModifiable, so any list entry that is not one would
            // fail on that cast.
            ToolModel.registerItemColors(colors, () -> (IModifiable) item);
        }
        for (Item item : CROSSBOW_ITEMS) {
            ToolModel.registerItemColors(colors, () -> (IModifiable) item);
        }
        for (Item item : ARMOR_ITEMS) {
            ToolModel.registerItemColors(colors, () -> (IModifiable) item);
        }
    }

    /**
     * The Lazy resolves the key on the first get rather than when the block is built, so the fluid
     * need not exist yet at block creation; after that the result is cached.
     */
    public static Supplier<FlowingFluid> fluidSupplier(ResourceLocation fluid) {
        return Lazy.of(() -> {
            Fluid found = Loadables.FLUID.fromKey(fluid, "fluid");
            // A fluid that is found but is not a FlowingFluid makes the first get throw, which
            // surfaces when the block first reads its fluid.
            if(found instanceof FlowingFluid flowing) return flowing;
            else throw new RuntimeException("LiquidBlock requires a flowing fluid");
        });
    }
}
