// Stand-in for Minecraft: a level as world generation and spawning see it.
package net.minecraft.world.level;

public interface LevelAccessor {
}
