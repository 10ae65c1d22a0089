/*
 * Holds the resource keys that tie the manganese ore together across three registries: the biome
 * modifier, the configured feature and the placed feature.
 */
package com.evlavan.tinkersancient.contents;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class TinkersAncientWorldFeatures extends TinkersAncientModule {
    protected static final Item.Properties ITEM_PROPS = new Item.Properties();

    /**
     * All three keys share the name manganese_ore, which works because each one lives in a
     * different registry.
     */
    public static ResourceKey<BiomeModifier> spawnManganeseOre = key(ForgeRegistries.Keys.BIOME_MODIFIERS, "manganese_ore");
    public static ResourceKey<ConfiguredFeature<?, ?>> configuredManganeseOre = key(Registries.f_256911_, "manganese_ore");
    public static ResourceKey<PlacedFeature> placedManganeseOre = key(Registries.f_256988_, "manganese_ore");
}
