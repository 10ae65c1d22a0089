// Stand-in for Minecraft: an NBT compound, named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128350_(String key, float value) { // putFloat
        values.put(key, value);
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        values.put(key, value);
    }

    public boolean m_128471_(String key) { // getBoolean
        return Boolean.TRUE.equals(values.get(key));
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public float m_128457_(String key) { // getFloat
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public int m_128451_(String key) { // getInt
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
