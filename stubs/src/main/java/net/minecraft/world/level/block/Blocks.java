// Stand-in for Minecraft: the blocks the mods name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(); // AIR
    public static final Block STONE = new Block();
}
