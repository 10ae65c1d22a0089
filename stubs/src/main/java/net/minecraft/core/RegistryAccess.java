// Stand-in for Minecraft: access to the registries a recipe may need.
package net.minecraft.core;

public interface RegistryAccess {
}
