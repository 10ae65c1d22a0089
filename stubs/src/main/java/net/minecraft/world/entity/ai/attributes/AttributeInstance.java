// Stand-in for Minecraft: one attribute of one entity: its base and modifiers (additions, then multiples of the base,
// then multiples of the total).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    /**
     * Fixed here; Minecraft's AttributeInstance lets the base value be set and caches its result
     * until it changes.
     */
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() { // getBaseValue
        return baseValue;
    }

    public AttributeModifier m_22111_(UUID id) { // getModifier
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) { // removeModifier
        modifiers.remove(id);
    }

    public void m_22125_(AttributeModifier modifier) { // addPermanentModifier
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public double m_22135_() { // getValue
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            value += m.operation() == AttributeModifier.Operation.ADDITION ? m.amount() : 0;
        }
        double total = value;
        for (AttributeModifier m : modifiers.values()) {
            total += m.operation() == AttributeModifier.Operation.MULTIPLY_BASE ? value * m.amount() : 0;
        }
        for (AttributeModifier m : modifiers.values()) {
            total *= m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL ? 1 + m.amount() : 1;
        }
        return attribute.sanitizeValue(total);
    }
}
