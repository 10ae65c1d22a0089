// Stand-in for Minecraft: the properties a block is made with.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public static class Properties {
        public MapColor mapColor = MapColor.m_284175_(0);
        public int lightLevel;

        public static Properties of() {
            return new Properties();
        }
    }
}
