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

    private final Object[] args;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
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
        if (key == null) {
            return text;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        return String.format(Language.get(key), values);
    }

    @Override
    public String toString() {
        return getString();
    }
}
