// Stand-in for Minecraft: the blocks the mods and their tests name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

/**
 * All blocks here are built from default properties, unlike Minecraft's, whose blocks each set
 * their own.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.of()); // AIR
    public static final Block STONE = new Block(BlockBehaviour.Properties.of());
    public static final Block WATER = new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.of());
    public static final Block f_50729_ = new Block(BlockBehaviour.Properties.of()); // LODESTONE
    public static final Block f_50322_ = new AnvilBlock(); // ANVIL
    public static final Block f_50323_ = new AnvilBlock(); // CHIPPED_ANVIL
    public static final Block DAMAGED_ANVIL = new AnvilBlock();
}
