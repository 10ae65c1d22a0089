// Stand-in for Minecraft: the blocks the mods name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.of()); // AIR
    public static final Block STONE = new Block(BlockBehaviour.Properties.of());
}
