// Stand-in for Minecraft: one attribute of one entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private final double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() { // getBaseValue
        return baseValue;
    }

    public double getValue() {
        return attribute.sanitizeValue(baseValue);
    }
}
