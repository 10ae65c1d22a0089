// Stand-in for Minecraft: an arrow: shot with a velocity and spread, its damage, crit, pick-up rule and owner; a hit hurts.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED; // pickup
    private double baseDamage = 2.0;
    private boolean crit;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public Entity m_19749_() { return owner; } // getOwner
    public double m_36789_() { return baseDamage; } // getBaseDamage
    public void m_36781_(double damage) { baseDamage = damage; } // setBaseDamage
    public void m_36762_(boolean crit) { this.crit = crit; } // setCritArrow
    public boolean isCritArrow() { return crit; }

    /** Aims along (x, y, z) at the velocity, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        m_20334_((dir.f_82479_ + f_19796_.nextGaussian() * 0.0075 * inaccuracy) * velocity, (dir.f_82480_ + f_19796_.nextGaussian() * 0.0075 * inaccuracy) * velocity,
                (dir.f_82481_ + f_19796_.nextGaussian() * 0.0075 * inaccuracy) * velocity);
    }

    /** The arrow hits an entity: it is hurt by the base damage times the speed, and the hit sound plays. */
    public void hit(Entity target) {
        Vec3 v = m_20184_();
        target.m_6469_(new DamageSource("arrow", this, owner), (float) (baseDamage * Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_)));
        playHitSound();
        m_146870_();
    }

    protected void playHitSound() {
        if (!m_20067_()) {
            m_5496_(SoundEvents.f_11685_, 1.0f, 1.0f);
        }
    }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }
}
