// Stand-in for Minecraft: the type of a synched entity value.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
