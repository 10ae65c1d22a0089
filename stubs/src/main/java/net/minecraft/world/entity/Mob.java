// Stand-in for Minecraft: a mob: goals (ticked while it has AI, on the server), persistence, interaction.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    private final ItemStack[] slots = new ItemStack[6];
    private LivingEntity target;
    private boolean noAi;
    private int noActionTime;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    /** Slots 0 and 1 are the hands, 2 to 5 the armour. */
    public ItemStack getSlot(int slot) {
        return slots[slot] == null ? ItemStack.f_41583_ : slots[slot];
    }

    public void setSlot(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return getSlot(hand.ordinal());
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        setSlot(hand.ordinal(), stack);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** A melee hit on the target, with the attack damage attribute. */
    public boolean doHurtTarget(Entity target) {
        // Deals only the attack damage attribute, with no knockback, enchantment bonus or fire as
        // in Minecraft.
        return target.m_6469_(new net.minecraft.world.damagesource.DamageSource("mob", this, this), (float) getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_));
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        // Adds no follow range or attack knockback, unlike Minecraft.
        return LivingEntity.m_21183_();
    }

    protected void m_8099_() { // registerGoals
    }

    public void m_21530_() { // setPersistenceRequired
        persistenceRequired = true;
    }

    public void m_21310_(int ticks) { // setNoActionTime
        noActionTime = ticks;
    }

    public void m_21557_(boolean noAi) { // setNoAi
        this.noAi = noAi;
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        // Goes straight to mobInteract, skipping the leash and other built-in interactions that
        // Minecraft handles first.
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        return InteractionResult.PASS;
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) { // checkSpawnRules
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!noAi && !m_9236_().f_46443_) {
            // Goals tick after the whole living tick, not within the server AI step of aiStep as
            // in Minecraft.
            f_21345_.tick();
        }
    }
}
