// Stand-in for Minecraft: a registry, as the type its key names.
package net.minecraft.core;

public interface Registry<T> {
}
