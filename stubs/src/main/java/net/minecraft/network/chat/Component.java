// Stand-in for Minecraft: chat text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(null, key);
    }

    static MutableComponent m_237110_(String key, Object... args) { // translatable, with arguments
        return new MutableComponent(null, key, args);
    }
}
