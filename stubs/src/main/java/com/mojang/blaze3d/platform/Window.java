// Stand-in for Mojang's window: the GUI-scaled size of the screen.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width, height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_85445_() { // getGuiScaledWidth
        return width;
    }

    public int m_85446_() { // getGuiScaledHeight
        return height;
    }
}
