// Stand-in for Minecraft: a client screen; whether shift is held is the host's keyboard state.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public static boolean shiftDown;
    public static boolean controlDown;
    protected final Component title;
    public int width, height;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Reads a field the host sets, unlike Minecraft's, which reads the keyboard.
     */
    public static boolean m_96638_() { // hasShiftDown
        return shiftDown;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
