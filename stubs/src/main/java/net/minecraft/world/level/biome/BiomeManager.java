// Stand-in for Minecraft: finds the biome at a position (one biome a level here).
package net.minecraft.world.level.biome;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public record BiomeManager(Supplier<Biome> biome) {
    public Holder<Biome> m_204214_(BlockPos pos) { // getBiome
        return new Holder<>(biome.get());
    }
}
