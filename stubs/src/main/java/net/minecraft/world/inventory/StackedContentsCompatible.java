// Stand-in for Minecraft: a container the recipe book can count.
package net.minecraft.world.inventory;

public interface StackedContentsCompatible {
}
