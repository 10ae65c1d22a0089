/*
 * Holds a helper that builds resource keys in the tinkersancient namespace for subclasses such as
 * TinkersAncientWorldFeatures.
 */
package com.evlavan.tinkersancient.contents;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TinkersAncientModule {
    /**
     * Helper method to quickly get a resource key
     */
    protected static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registry, String name) {
        return ResourceKey.m_135785_(registry, new ResourceLocation("tinkersancient", name));
    }
}
