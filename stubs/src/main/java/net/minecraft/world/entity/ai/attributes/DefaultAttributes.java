// Stand-in for Minecraft: each living entity type's attributes, filled by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only three types are filled here; Minecraft provides attributes for each vanilla living
        // entity type.
        SUPPLIERS.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
                .m_22266_(net.minecraftforge.common.ForgeMod.ENTITY_REACH_ATTRIBUTE)
                .m_22266_(Attributes.LUCK).m_22265_());
    }

    static {
        SUPPLIERS.put(EntityType.f_20565_, LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 200).m_22265_());
        SUPPLIERS.put(net.minecraft.world.entity.monster.Zombie.TYPE, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 3).m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes for entity type " + type);
        }
        return supplier;
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
