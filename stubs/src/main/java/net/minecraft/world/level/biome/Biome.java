// Stand-in for Minecraft: a biome, with its temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public record Biome(float temperature) {
    public float m_47554_() { // getBaseTemperature
        return temperature;
    }

    public float m_47505_(BlockPos pos) { // getTemperature
        return temperature;
    }
}
