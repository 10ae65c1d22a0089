// Stand-in for Minecraft: the font; text drawn is recorded in host.Seen as ("text", text, x, y, colour).
package net.minecraft.client.gui;

import org.joml.Matrix4f;

import host.Seen;
import net.minecraft.client.renderer.MultiBufferSource;

public class Font {
    public int m_92895_(String text) { // width
        return text.length() * 6;
    }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers,
                         DisplayMode mode, int background, int light) { // drawInBatch
        Seen.add("text", text, x, y, color);
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
