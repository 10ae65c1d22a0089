/*
 * Declares the mod's blocks and items as deferred entries. These are two modifiable tools built
 * with TinkersAncientModifiers.Staff and Glaive, four plain cast items, and the heavy core block
 * with its block item. Nothing is created until the registers fire, which needs the mod
 * constructor to attach them to the mod event bus.
 */
package com.evlavan.tinkersancient.contents;

import com.evlavan.tinkersancient.blocks.HeavyCoreBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import slimeknights.tconstruct.library.tools.item.ModifiableItem;

public class TinkersAncientItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tinkersancient");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tinkersancient");

    // tools
    public static final RegistryObject<Item> STAFF = ITEMS.register("staff", () -> new ModifiableItem(new Item.Properties().m_41487_(1), TinkersAncientModifiers.Staff, 1));
    /**
     * Built the same way as STAFF, differing only in its registry id and its
     * TinkersAncientModifiers entry.
     */
    public static final RegistryObject<Item> GLAIVE = ITEMS.register("glaive", () -> new ModifiableItem(new Item.Properties().m_41487_(1), TinkersAncientModifiers.Glaive, 1));

    // casts
    public static final RegistryObject<Item> long_handle_cast = ITEMS.register("long_handle_cast", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> melting_pan_handle_cast_fragment_1 = ITEMS.register("melting_pan_handle_cast_fragment_1", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> melting_pan_handle_cast_fragment_2 = ITEMS.register("melting_pan_handle_cast_fragment_2", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> melting_pan_handle_cast_incomplete = ITEMS.register("melting_pan_handle_cast_incomplete", () -> new Item(new Item.Properties()));

    // heavy core
    public static final RegistryObject<Block> heavy_core = BLOCKS.register("heavy_core", () -> new HeavyCoreBlock(BlockBehaviour.Properties.of()));
    /**
     * The block item shares the id heavy_core, but in the item registry. heavy_core.get() sits
     * inside the supplier because Forge registers blocks before items, so the block exists by
     * then; calling it at class load would fail.
     */
    public static final RegistryObject<Item> heavy_core_item = ITEMS.register("heavy_core", () -> new BlockItem(heavy_core.get(), new Item.Properties()));
}
