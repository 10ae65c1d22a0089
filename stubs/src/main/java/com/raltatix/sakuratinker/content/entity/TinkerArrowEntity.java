// Stand-in for Sakura Tinker: a Tinkers' arrow in flight; its hit sound is its own.
package com.raltatix.sakuratinker.content.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class TinkerArrowEntity extends AbstractArrow {
    public static final EntityType<TinkerArrowEntity> TYPE = EntityType.Builder.<TinkerArrowEntity>m_20704_(TinkerArrowEntity::new, MobCategory.MISC).m_20712_("tinker_arrow");
    private static final SoundEvent HIT = new SoundEvent(new ResourceLocation("sakuratinker", "entity.tinker_arrow.hit"));

    public TinkerArrowEntity(EntityType<? extends TinkerArrowEntity> type, Level level) {
        super(type, level);
    }

    public TinkerArrowEntity(Level level, LivingEntity shooter) {
        super(TYPE, shooter, level);
    }

    @Override
    protected void playHitSound() {
        if (!m_20067_()) {
            m_5496_(HIT, 1.0f, 1.0f);
        }
    }
}
