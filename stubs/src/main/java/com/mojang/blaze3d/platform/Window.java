// Stand-in for Mojang's window: the GUI-scaled size of the screen.
package com.mojang.blaze3d.platform;

public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
}
