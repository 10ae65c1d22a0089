// Stand-in for Minecraft: the outcome of using something.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
