// Stand-in for Minecraft: a block in a place.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    public boolean m_60795_() { // isAir
        return block == Blocks.f_50016_;
    }
}
