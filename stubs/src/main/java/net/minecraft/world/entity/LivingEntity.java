// Stand-in for Minecraft: a living entity: attributes, health, hurting (LivingHurtEvent, LivingDamageEvent, LivingDeathEvent), dying.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        m_21153_((float) getAttributeValue(Attributes.f_22276_));
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
    }

    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getInstance(attribute).getValue();
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, (float) getAttributeValue(Attributes.f_22276_)));
    }

    public boolean isDeadOrDying() {
        return m_21223_() <= 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().f_46443_ || dead || isDeadOrDying()) {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) {
            return false;
        }
        m_21153_(m_21223_() - damage.getAmount());
        if (isDeadOrDying()) {
            if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
                return true;
            }
            dead = true;
            m_5496_(m_5592_(), m_6121_(), 1);
            if (!(this instanceof Player)) {
                m_146870_();
            }
        } else {
            m_5496_(m_7975_(source), m_6121_(), 1);
        }
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) { // getHurtSound
        return null;
    }

    protected SoundEvent m_5592_() { // getDeathSound
        return null;
    }

    protected float m_6121_() { // getSoundVolume
        return 1.0f;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        m_21153_(tag.m_128457_("Health"));
    }
}
