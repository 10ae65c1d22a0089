// Stand-in for Minecraft: GUI drawing, recorded in host.Seen as ("blit", texture, x, y, u, v, width, height, alpha),
// ("fill", ...) and the font's ("text", ...).
package net.minecraft.client.gui;

import host.Seen;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private float alpha = 1f;

    public void setColor(float red, float green, float blue, float alpha) {
        this.alpha = alpha;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        Seen.add("blit", texture, x, y, u, v, width, height, alpha);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // blit
        Seen.add("blit", texture, x, y, (int) u, (int) v, width, height, alpha);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Seen.add("fill", x1, y1, x2, y2, color);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return font.m_271703_(text, x, y, color, true, null, null, Font.DisplayMode.NORMAL, 0, 15728880);
    }
}
