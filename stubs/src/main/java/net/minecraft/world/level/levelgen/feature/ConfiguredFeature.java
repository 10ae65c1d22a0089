// Stand-in for Minecraft: a world generation feature with its settings.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<C, F> {
}
