// Stand-in for Minecraft: a text component with its style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting format) { // withStyle
        style.add(format);
        return this;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        return key == null ? text : Language.get(key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
