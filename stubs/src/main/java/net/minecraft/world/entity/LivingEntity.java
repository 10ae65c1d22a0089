// Stand-in for Minecraft: a living entity: attributes, health, hurting (LivingHurtEvent, LivingDamageEvent,
// LivingDeathEvent; invulnerability ticks after a hurt), dying, effects that tick and carry attribute modifiers, hands,
// swinging, attack strength, using items (LivingEntityUseItemEvent.Finish when done), eating, and LivingTickEvent.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private boolean dead;
    private float lastHurt;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private LivingEntity lastHurtMob;
    public int f_20922_; // attackStrengthTicker
    public InteractionHand f_20912_; // swingingArm

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        m_21153_(m_21233_());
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
        return attributes.getInstance(attribute).m_22135_();
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() { // getMaxHealth
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public void m_5634_(float amount) { // heal
        // Posts no LivingHealEvent, unlike Forge's heal.
        if (amount > 0 && m_6084_()) {
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return m_21223_() <= 0;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !isDeadOrDying();
    }

    public abstract ItemStack m_21120_(InteractionHand hand); // getItemInHand

    public abstract void m_21008_(InteractionHand hand, ItemStack stack); // setItemInHand

    public ItemStack m_21205_() { // getMainHandItem
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public RandomSource m_217043_() { // getRandom
        return f_19796_;
    }

    /** The ammo this entity would shoot from the weapon. */
    public ItemStack m_6298_(ItemStack weapon) { // getProjectile
        return ItemStack.f_41583_;
    }

    /** Movement and AI, each tick. */
    public void aiStep() {
    }

    public void m_6674_(InteractionHand hand) { // swing
        // Only records the arm; unlike Minecraft, it starts no swing timer and sends no animation
        // packet.
        f_20912_ = hand;
    }

    public LivingEntity m_21214_() { // getLastHurtMob
        return lastHurtMob;
    }

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        // Replaces any earlier instance outright, unlike Minecraft, which merges it with the new
        // one, keeping the stronger or longer effect, and posts an effect event.
        MobEffectInstance old = effects.put(effect.m_19544_(), effect);
        if (old != null) {
            old.m_19544_().applyModifiers(this, old.m_19564_(), false);
        }
        effect.m_19544_().applyModifiers(this, effect.m_19564_(), true);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { // getEffect
        return effects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return effects.containsKey(effect);
    }

    public void m_6672_(InteractionHand hand) { // startUsingItem
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    public boolean m_21254_() { // isBlocking
        return isUsingItem() && useItem.m_41720_().m_6164_(useItem) == net.minecraft.world.item.UseAnim.BLOCK;
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
    }

    /** What holding use down until the item's use duration ends does. */
    public void completeUsingItem() {
        ItemStack copy = useItem.m_41777_();
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, 0, useItem.finishUsingItem(m_9236_(), this));
        MinecraftForge.EVENT_BUS.post(event);
        m_21008_(usedHand, event.getResultStack());
        stopUsingItem();
    }

    public ItemStack eat(Level level, ItemStack food) {
        for (Pair<MobEffectInstance, Float> effect : food.getFoodProperties(this).m_38749_()) {
            if (level.f_46441_.m_188501_() < effect.getSecond()) {
                m_7292_(new MobEffectInstance(effect.getFirst()));
            }
        }
        if (!(this instanceof Player player && player.m_7500_())) {
            food.m_41774_(1);
        }
        return food;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        aiStep();
        f_20922_++;
        effects.values().removeIf(effect -> {
            boolean over = !effect.tick(this);
            if (over) {
                effect.m_19544_().applyModifiers(this, effect.m_19564_(), false);
            }
            return over;
        });
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().f_46443_ || dead || isDeadOrDying()) {
            return false;
        }
        // Any hit with a living direct source is blocked while blocking, without the facing check
        // or shield damage that Minecraft applies, and the hit ends here. Forge's
        // LivingAttackEvent is never posted.
        if (m_21254_() && source.m_7640_() instanceof LivingEntity attacker) {
            blockUsingShield(attacker);
            return false;
        }
        boolean hitAgain = f_19802_ > 10;
        if (hitAgain && amount <= lastHurt) {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, hitAgain ? amount - lastHurt : amount);
        lastHurt = amount;
        f_19802_ = hitAgain ? f_19802_ : 20;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            attacker.lastHurtMob = this;
        }
        // A cancelled hurt or damage event skips only the health change.
        if (!MinecraftForge.EVENT_BUS.post(hurt)) {
            // Passes the hurt amount on unchanged, unlike Minecraft, which takes off armour,
            // effect and absorption reductions between the two events.
            LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
            if (!MinecraftForge.EVENT_BUS.post(damage)) {
                m_21153_(m_21223_() - damage.getAmount());
            }
        }
        if (isDeadOrDying()) {
            if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
                return true;
            }
            dead = true;
            m_5496_(m_5592_(), m_6121_(), 1);
            if (!(this instanceof Player)) {
                // Removed at once, unlike Minecraft, which keeps a dying entity for its death
                // animation before removing it.
                m_146870_();
            }
        } else {
            m_5496_(m_7975_(source), m_6121_(), 1);
        }
        return true;
    }

    /** What blocking a hit does: the attacker is knocked back. */
    protected void blockUsingShield(LivingEntity attacker) {
        double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
        double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1e-4);
        attacker.m_5997_(dx / length * 0.5, 0.1, dz / length * 0.5);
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
        // Saves only health, unlike Minecraft, which also saves effects, attributes and more.
        tag.m_128350_("Health", m_21223_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        m_21153_(tag.m_128457_("Health"));
    }
}
