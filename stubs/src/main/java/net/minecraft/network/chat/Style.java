// Stand-in for Minecraft: the style of a text, its colour here.
package net.minecraft.network.chat;

public record Style(TextColor color) {
    public static final Style f_131099_ = new Style(null); // EMPTY

    public Style m_131148_(TextColor color) { // withColor
        return new Style(color);
    }

    public Style m_178520_(int rgb) { // withColor
        return new Style(new TextColor(rgb));
    }
}
