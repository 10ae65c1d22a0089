// Stand-in for Minecraft: a status effect: its category, colour and the attribute modifiers it applies while active
// (each amount times the amplifier + 1).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    public MobEffect() {
        this(MobEffectCategory.NEUTRAL, 0);
    }

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // Names the modifier with the effect's toString, where Minecraft uses its description id.
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    public void applyModifiers(LivingEntity entity, int amplifier, boolean add) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.id());
                if (add) {
                    instance.m_22125_(new AttributeModifier(modifier.id(), modifier.name(), modifier.amount() * (amplifier + 1), modifier.operation()));
                }
            }
        });
    }

    public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
        return false;
    }

    public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick
    }
}
