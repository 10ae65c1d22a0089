// Stand-in for Forge: a data-driven change to biomes.
package net.minecraftforge.common.world;

/**
 * Empty here, unlike Forge's, which declares methods.
 */
public interface BiomeModifier {
}
