// Stand-in for Minecraft: an attribute with its default and range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String id;
    private final double defaultValue, min, max;

    public Attribute(String id, double defaultValue, double min, double max) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public String m_22087_() { // getDescriptionId
        return "attribute.name." + id;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        // Clamps in the base class itself, whereas Minecraft's base Attribute returns the value
        // unchanged and only RangedAttribute clamps.
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public String toString() {
        return id;
    }
}
