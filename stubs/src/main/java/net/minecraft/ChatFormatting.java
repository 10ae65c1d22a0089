// Stand-in for Minecraft: text colours.
package net.minecraft;

public enum ChatFormatting { DARK_GREEN, DARK_RED, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE, WHITE }
