// Stand-in for Minecraft: the keys of registries; one key object per registry name.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Registries {
    private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = key("sound_event"); // SOUND_EVENT
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = key("worldgen/configured_feature"); // CONFIGURED_FEATURE
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = key("worldgen/placed_feature"); // PLACED_FEATURE

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> key(String name) {
        return (ResourceKey<Registry<T>>) KEYS.computeIfAbsent(name, n -> ResourceKey.create(new ResourceLocation("root"), new ResourceLocation(n)));
    }
}
