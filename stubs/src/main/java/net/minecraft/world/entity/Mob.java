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
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private boolean noAi;
    private int noActionTime;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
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
            f_21345_.tick();
        }
    }
}
