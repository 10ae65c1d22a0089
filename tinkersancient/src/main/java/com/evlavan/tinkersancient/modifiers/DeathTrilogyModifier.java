/*
 * Runs a melee tool modifier as a state machine whose state lives in the tool's persistent data
 * under the ResourceLocation keys below. While the tool is held, inventory ticks count down timed
 * windows. A hit blocked during the ALLOW window builds FOCUS up to 3. A right-click with FOCUS
 * starts a use that, once CHARGING reaches its threshold, advances RELEASE and sets FLOATING. Two
 * Forge event listeners then move the player through the FLOATING, FALL and ATTACK phases on each
 * living tick, while the melee hooks scale damage and apply shock and stun from FOCUS and RELEASE.
 * Hooks and listeners share these persisted keys, so each step relies on the flags left by the one
 * before.
 */
package com.evlavan.tinkersancient.modifiers;

import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;
import com.evlavan.tinkersancient.contents.TinkersAncientSounds;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.armor.DamageBlockModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.RawDataModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeHitModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InteractionSource;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.modifiers.impl.NoLevelsModifier;
import slimeknights.tconstruct.library.module.ModuleHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.helper.ToolAttackUtil;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.utils.RestrictedCompoundTag;

public class DeathTrilogyModifier extends NoLevelsModifier
        implements InventoryTickModifierHook, DamageBlockModifierHook, MeleeHitModifierHook,
        GeneralInteractionModifierHook, MeleeDamageModifierHook, AttributesModifierHook, RawDataModifierHook {

    /**
     * Boolean flag set while the selected tool has m_36403_(0.5f) at 1 or above; clearing it once
     * m_36403_(0.0f) drops below 1 is what opens the ALLOW window.
     */
    private static final ResourceLocation KEY = new ResourceLocation("tinkersancient", "charged");
    /**
     * Tick countdown, set to 8 + 2 × lightning_flash level (level 1 gives 10 ticks) and lowered by
     * one each inventory tick; while positive, attacks from a source entity are blocked.
     */
    private static final ResourceLocation ALLOW = new ResourceLocation("tinkersancient", "allow");
    /**
     * Copy of FOCUS taken when a charge starts, written back when a follow-up right-click chains
     * the next stage during PURSUE.
     */
    private static final ResourceLocation FOCUS_OLD = new ResourceLocation("tinkersancient", "focus_old");
    /**
     * Stack count from 0 to 3, raised by one per counter in isDamageBlocked; it selects the damage
     * multiplier and split in getMeleeDamage.
     */
    private static final ResourceLocation FOCUS = new ResourceLocation("tinkersancient", "focus");
    /**
     * Use-tick counter: 0 means idle, onToolUse starts it at 1, and onUsingTick advances it while
     * it is non-zero.
     */
    private static final ResourceLocation CHARGING = new ResourceLocation("tinkersancient", "charging");
    /**
     * Stage counter raised by one per completed charge; values 1 to 3 pick the damage bonus and
     * stun length, and 0 means no chain is active.
     */
    private static final ResourceLocation RELEASE = new ResourceLocation("tinkersancient", "release");
    /**
     * Set when a stage is released, consumed on the next living tick, which launches the player
     * and moves on to FALL.
     */
    private static final ResourceLocation FLOATING = new ResourceLocation("tinkersancient", "floating");
    /**
     * Set after the launch; once the player stops rising, it is swapped for a dive toward the
     * target or cancels the chain.
     */
    private static final ResourceLocation FALL = new ResourceLocation("tinkersancient", "fall");
    /**
     * Set during the dive; resolved when the player touches the ground or a fluid, with or without
     * a hit.
     */
    private static final ResourceLocation ATTACK = new ResourceLocation("tinkersancient", "attack");
    /**
     * Countdown of 20 ticks after a dive at RELEASE below 3, during which a right-click chains the
     * next stage; reaching 0 clears RELEASE.
     */
    private static final ResourceLocation PURSUE = new ResourceLocation("tinkersancient", "pursue");
    private static final ResourceLocation LEVEL = new ResourceLocation("tinkersancient", "spark_level");

    /**
     * The listeners receive every living tick and attack event on the bus, not only those tied to
     * this tool, so each one looks up the main-hand tool and its death_trilogy level itself.
     */
    public DeathTrilogyModifier() {
        MinecraftForge.EVENT_BUS.addListener(this::onTick);
        MinecraftForge.EVENT_BUS.addListener(this::onAttack);
    }


        protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this,
                ModifierHooks.INVENTORY_TICK,
                ModifierHooks.DAMAGE_BLOCK,
                ModifierHooks.GENERAL_INTERACT,
                ModifierHooks.MELEE_DAMAGE,
                ModifierHooks.MELEE_HIT,
                ModifierHooks.RAW_DATA,
                ModifierHooks.ATTRIBUTES
        );
    }

    /**
     * Each step below runs only when world.f_46443_ is false, so the persistent data changes on
     * that side alone.
     */
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        if (holder instanceof Player player && !world.f_46443_) {
            ModDataNBT persistentData = tool.getPersistentData();
            if (isSelected && !persistentData.getBoolean(KEY) && player.m_36403_(0.5f) >= 1) {
                persistentData.putBoolean(KEY,true);
            }
            // On the first selected tick after KEY was set, when m_36403_(0.0f) has fallen below 1
            // and m_41519_ of the player's m_36335_() is false for the item, this arms ALLOW, e.g.
            // 12 ticks at lightning_flash level 2.
            if(isSelected && persistentData.getBoolean(KEY) && player.m_36403_(0.0f) < 1 && !player.m_36335_().m_41519_(tool.getItem())) {
                persistentData.putBoolean(KEY, false);
                persistentData.putInt(ALLOW,8+2*tool.getModifierLevel(TinkersAncientModifiers.lightning_flash.get()));
            }
            // Decrements only while positive, so ALLOW bottoms out at 0.
            if(persistentData.getInt(ALLOW)>0)persistentData.putInt(ALLOW,persistentData.getInt(ALLOW)-1);
            // When PURSUE runs out here without a follow-up right-click, the chain ends by
            // clearing RELEASE.
            if(persistentData.getInt(PURSUE)>0) {
                persistentData.putInt(PURSUE,persistentData.getInt(PURSUE)-1);
                if(persistentData.getInt(PURSUE)==0) {
                    persistentData.putInt(RELEASE,0);
                }
            }
            // Switching away from the tool wipes the phase flags and counters so a later selection
            // cannot resume a dive. RELEASE is left as is and is cleared just below once the
            // m_21214_ target is null or fails m_6084_.
            if(!isSelected){
                persistentData.putBoolean(KEY, false);
                persistentData.putInt(CHARGING,0);
                persistentData.putBoolean(FLOATING,false);
                persistentData.putBoolean(FALL,false);
                persistentData.putBoolean(ATTACK,false);
                persistentData.putInt(ALLOW,0);
                persistentData.putInt(FOCUS,0);
                persistentData.putInt(PURSUE,0);
            }
            LivingEntity target = player.m_21214_();
            if ((target == null || !target.m_6084_()) && persistentData.getInt(RELEASE) > 0) {
                persistentData.putInt(RELEASE, 0);
                persistentData.putInt(FOCUS, 0);
            }

        }
    }

    /**
     * Returning true blocks the damage. Only sources whose m_7639_ entity is non-null take the
     * counter path.
     */
    public boolean isDamageBlocked(IToolStackView tool, ModifierEntry modifier, EquipmentContext context, EquipmentSlot slotType, DamageSource source, float amount) {
        ModDataNBT persistentData = tool.getPersistentData();
        if (source.m_7639_() != null) {
            LivingEntity holder = context.getEntity();
            if (holder instanceof Player player) {
                // Inside the ALLOW window outside a chain, the hit is blocked even while the item
                // is on m_36335_ cooldown; the counter effects below run only when it is not.
                if(persistentData.getInt(RELEASE)==0 && persistentData.getInt(ALLOW)>0){
                    if(!player.m_36335_().m_41519_(tool.getItem())) {
                        // Cooldown is 60 − 30 × rapid_return ticks: 60 at level 0, 30 at level 1,
                        // 0 at level 2.
                        player.m_36335_().m_41524_(tool.getItem(), (int)(60-30*tool.getModifierLevel(TinkersAncientModifiers.rapid_return.get())));
                        player.m_6674_(InteractionHand.MAIN_HAND);
                        // Sets f_20922_ to m_36333_() rounded up, then swings the main hand and
                        // calls m_5706_ on the source entity.
                        player.f_20922_ = (int)Math.ceil(player.m_36333_());
                        player.m_5706_(source.m_7639_());
                        // Each counter adds one FOCUS stack, capped so a value of 3 stays 3.
                        persistentData.putInt(FOCUS,Math.min(persistentData.getInt(FOCUS)+1,3));
                        Entity attacker = source.m_7639_();
                        // Turns the source entity's m_146908_ value from degrees into radians to
                        // build a horizontal unit vector from Mth.m_14031_ and Mth.m_14089_.
                        float yawRad = attacker.m_146908_() * (float)Math.PI / 180f;
                        Vec3 motion = attacker.m_20184_();
                        Vec3 facing = (new Vec3(-Mth.m_14031_(yawRad), 0, Mth.m_14089_(yawRad))).m_82541_();
                        attacker.f_19812_= true;
                        // The new horizontal velocity is half the current motion minus the facing
                        // vector, with vertical motion zeroed. For example, motion x 0.4 and
                        // facing x 1 gives x = 0.2 − 1 = −0.8.
                        attacker.m_20334_((motion.f_82479_ / 2.0D - facing.f_82479_), 0.0D, (motion.f_82481_ / 2.0D - facing.f_82481_));
                        // Mob sources also get m_21310_(60).
                        if(source.m_7639_() instanceof Mob mob) {
                            mob.m_21310_(60);
                        }
                        player.m_9236_().m_6263_(null,player.m_20185_(),player.m_20186_(),player.m_20189_(), TinkersAncientSounds.SEE_THROUGH.getSound(), player.m_5720_(),0.8f,0.5f);
                    }
                    return true;
                }
            }
        }

        // Sources with no entity, and entity sources outside the counter window, are still blocked
        // with gales_blessing while RELEASE is positive.
        if (tool.getModifierLevel(TinkersAncientModifiers.gales_blessing.get()) > 0) {
            return persistentData.getInt(RELEASE) > 0;
        }
        return false;
    }

    /**
     * Shock amplifier = current shock amplifier + 1, plus 2 inside ALLOW, plus 6 during a RELEASE,
     * capped at 8. A target without shock starts at −1 + 1 = 0. With amplifier 2, ALLOW and
     * RELEASE, it is 3 + 2 + 6 = 11, which is capped to 8, for 160 ticks.
     */
    public void afterMeleeHit(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float damageDealt) {
        LivingEntity target = context.getLivingTarget();
        if (target != null && context.getPlayerAttacker() != null) {
            ToolAttackUtil.spawnAttackParticle(TinkersAncientModifiers.seeThroughParticle.get(), context.getPlayerAttacker(), 0.8);
            int level = getLevel(target, TinkersAncientEffects.shockEffect.get()) + 1;
            if(tool.getPersistentData().getInt(ALLOW)>0) {
                level += 2;
            }
            if(tool.getPersistentData().getInt(RELEASE)>0) {
                level += 6;
            }
            Player player = context.getPlayerAttacker();
            target.m_9236_().m_6263_(null,player.m_20185_(),player.m_20186_(),player.m_20189_(), TinkersAncientSounds.GLAIVE_ATTACK.getSound(), player.m_5720_(),0.5f,0.5f);
            target.m_7292_(new MobEffectInstance(TinkersAncientEffects.shockEffect.get(), 160, Math.min(level,8)));
            // With relentless, the stun lasts 20, 40 or 80 ticks for RELEASE 1, 2 or 3. Any other
            // RELEASE value adds no stun.
            if(tool.getModifierLevel(TinkersAncientModifiers.relentless.get())>0) {
                switch (tool.getPersistentData().getInt(RELEASE)) {
                    case 1:
                        target.m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(),20));
                        break;
                    case 2:
                        target.m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(),40));
                        break;
                    case 3:
                        target.m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(),80));
                    default:
                }
            }
        }
    }
        
    /**
     * Returns the m_19564_ amplifier, or −1 when the effect is absent, so that adding one gives 0
     * for a first application.
     */
    public int getLevel(LivingEntity entity, MobEffect effect) {
        MobEffectInstance instance = entity.m_21124_(effect);
        return instance != null ? instance.m_19564_() : -1;
    }

    /**
     * The first branch starts a charge outside a chain. It moves FOCUS into FOCUS_OLD and zeroes
     * FOCUS. The second branch chains stage 2 or 3 during PURSUE and restores FOCUS from
     * FOCUS_OLD. Any other right-click, or any other source, returns FAIL.
     */
    public InteractionResult onToolUse(IToolStackView tool, ModifierEntry modifier, Player player, InteractionHand hand, InteractionSource source) {
        float attackScale = player.m_36403_(0.5f);
        ModDataNBT persistentData = tool.getPersistentData();
        if(source == InteractionSource.RIGHT_CLICK && !tool.isBroken() && attackScale>=1 && tool.getPersistentData().getInt(FOCUS)>0 && tool.getPersistentData().getInt(RELEASE)==0) {
            GeneralInteractionModifierHook.startUsing(tool, modifier.getId(), player, hand);
            persistentData.putInt(CHARGING,1);
            persistentData.putInt(FOCUS_OLD,tool.getPersistentData().getInt(FOCUS));
            persistentData.putInt(FOCUS,0);
            return InteractionResult.m_19078_(player.m_20193_().f_46443_);
        }
        else if(source == InteractionSource.RIGHT_CLICK && !tool.isBroken() && tool.getPersistentData().getInt(RELEASE)>0 && tool.getPersistentData().getInt(PURSUE)>0 && tool.getPersistentData().getInt(RELEASE)<=3) {
            GeneralInteractionModifierHook.startUsing(tool, modifier.getId(), player, hand);
            persistentData.putInt(FOCUS,tool.getPersistentData().getInt(FOCUS_OLD));
            player.m_9236_().m_6263_(null,player.m_20185_(),player.m_20186_(),player.m_20189_(), TinkersAncientSounds.SEE_THROUGH.getSound(), player.m_5720_(),0.5f,0.5f);
            return InteractionResult.m_19078_(player.m_20193_().f_46443_);
        }
        return InteractionResult.FAIL;
    }

    /**
     * A stage releases once CHARGING reaches 20 − 10 × unscathed (20 at level 0, 10 at level 1),
     * or at once during PURSUE when not FLOATING. Zeroing PURSUE lets that second trigger fire
     * only once per chain step.
     */
    public void onUsingTick(IToolStackView tool, ModifierEntry modifier, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) {
            ModDataNBT persistentData = tool.getPersistentData();
            if (tool.getPersistentData().getInt(CHARGING) >= 20-10*tool.getModifierLevel(TinkersAncientModifiers.unscathed.get()) || (tool.getPersistentData().getInt(PURSUE)>0 && !tool.getPersistentData().getBoolean(FLOATING))) {
                persistentData.putInt(CHARGING, 0);
                persistentData.putInt(RELEASE,tool.getPersistentData().getInt(RELEASE)+1);
                persistentData.putInt(PURSUE, 0);
                persistentData.putBoolean(FLOATING, true);
            }
            // Counting only while non-zero keeps CHARGING at 0 after a release. Starting from 1,
            // it reaches 20 after 19 using ticks at unscathed 0.
            if (persistentData.getInt(CHARGING) > 0) {
                persistentData.putInt(CHARGING,persistentData.getInt(CHARGING)+1);
            }
        }
    }

    /**
     * Runs for players whose m_5833_ is false and who hold a death_trilogy tool in the main hand.
     */
    private void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();
        if (!living.m_5833_() && living instanceof Player player) {
            ItemStack stack = player.m_21205_();
            if (stack.m_41720_() instanceof IModifiable) {
                ToolStack tool = ToolStack.from(stack);
                if (tool.getModifierLevel(TinkersAncientModifiers.death_trilogy.get()) > 0) {
                    ModDataNBT persistentData = tool.getPersistentData();
                    LivingEntity target = player.m_21214_();
                    // FLOATING lasts one tick. It adds an upward push of 1, and from RELEASE 2 on
                    // it adds 1.5 × the horizontal part of m_20154_, then hands over to FALL.
                    if (persistentData.getBoolean(FLOATING)) {
                        player.m_5997_(0.0, 1, 0.0);
                        if(persistentData.getInt(RELEASE)>1) {
                            player.m_5997_( 1.5 * player.m_20154_().f_82479_, 0.0,  1.5 * player.m_20154_().f_82481_);
                        }
                        persistentData.putBoolean(FLOATING,false);
                        persistentData.putBoolean(FALL, true);
                    }
                    // FALL waits until vertical motion is at or below 0 and the target is alive.
                    // Within 40 it adds 0.3 × the offset to the target, so a target 10 blocks away
                    // on x gives a push of 3. Farther than that, the chain is dropped. With no
                    // target, FALL stays set.
                    if(persistentData.getBoolean(FALL) && target!=null && target.m_6084_() && player.m_20184_().f_82480_<=0) {
                        if(player.m_20270_(target)<=40) {
                            player.m_5997_((0.3 * (-player.m_20185_()+target.m_20185_())), (0.3 * (-player.m_20186_()+target.m_20186_())), (0.3 * (-player.m_20189_()+target.m_20189_())));
                            player.f_19864_=true;
                            persistentData.putBoolean(FALL, false);
                            persistentData.putBoolean(ATTACK,true);
                        }
                        else {
                            persistentData.putBoolean(FALL, false);
                            persistentData.putInt(RELEASE,0);
                            persistentData.putInt(FOCUS,0);
                        }
                    }
                    // The two branches below cover every case, so ATTACK always clears on the
                    // first tick the player touches the ground or a fluid.
                    if(persistentData.getBoolean(ATTACK) && target!=null && (player.m_20096_() || player.isInFluidType())) {
                        if(target.m_6084_() && player.m_20270_(target)<=3) {
                            player.m_6674_(InteractionHand.MAIN_HAND);
                            player.f_20922_ = (int)Math.ceil(player.m_36333_());
                            player.m_5706_(target);
                            persistentData.putInt(FOCUS,0);
                            player.f_20912_ = InteractionHand.MAIN_HAND;
                            persistentData.putBoolean(ATTACK,false);
                            // Stages 1 and 2 open a 20-tick PURSUE window. Stage 3 ends the chain.
                            if(persistentData.getInt(RELEASE)<3) {
                                persistentData.putInt(PURSUE,20);
                            }
                            else {
                                persistentData.putInt(RELEASE,0);
                            }
                        }
                        else if(!target.m_6084_() || player.m_20270_(target)>3){
                            persistentData.putInt(FOCUS,0);
                            player.f_20912_ = InteractionHand.MAIN_HAND;
                            persistentData.putBoolean(ATTACK,false);
                            if(persistentData.getInt(RELEASE)<3) {
                                persistentData.putInt(PURSUE,20);
                            }
                            else {
                                persistentData.putInt(RELEASE,0);
                                // A missed final stage also sets a cooldown of 160 − 80 ×
                                // rapid_return ticks: 160 at level 0, 80 at level 1.
                                player.m_36335_().m_41524_(tool.getItem(),160-80*tool.getModifierLevel(TinkersAncientModifiers.rapid_return.get()));
                            }
                                
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the player's attack event while FLOATING or FALL is set and ATTACK is not, so no
     * swing lands during the launch.
     */
    private void onAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (!player.m_5833_()) {
            ItemStack stack = player.m_21205_();
            if (stack.m_41720_() instanceof IModifiable) {
                ToolStack tool = ToolStack.from(stack);
                if (tool.getModifierLevel(TinkersAncientModifiers.death_trilogy.get()) > 0) {
                    ModDataNBT persistentData = tool.getPersistentData();
                    if(!persistentData.getBoolean(ATTACK) && (persistentData.getBoolean(FLOATING) || persistentData.getBoolean(FALL))) {
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Letting go before the threshold drops the partial charge. FOCUS stays at the 0 that
     * onToolUse left, and FOCUS_OLD keeps the saved count.
     */
    public void onStoppedUsing(IToolStackView tool, ModifierEntry modifier, LivingEntity entity, int timeLeft) {
        if (tool.getPersistentData().getInt(CHARGING) < 20-10*tool.getModifierLevel(TinkersAncientModifiers.unscathed.get())) {
            tool.getPersistentData().putInt(CHARGING,0);
        }
    }

    /**
     * Tag type 3 is the NBT int type. Once CHARGING has been written, even as 0, the use lasts the
     * full threshold of 20 or 10 ticks. Before that, it is 0.
     */
    public int getUseDuration(IToolStackView tool, ModifierEntry modifier) {
        return tool.getPersistentData().contains(CHARGING, 3) ? (20-10*tool.getModifierLevel(TinkersAncientModifiers.unscathed.get())) : 0;
    }

    /**
     * Multiplier = 1 + focusBonus + releaseBonus, and focusBonus applies only during a RELEASE.
     * For example, FOCUS 1, RELEASE 1 and damage 10 give 10 × 2.6 = 26.
     */
    public float getMeleeDamage(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float baseDamage, float damage) {
        ModDataNBT persistentData = tool.getPersistentData();
        float focusBonus = 0f;
        if(persistentData.getInt(RELEASE)>0) {
            focusBonus = switch (persistentData.getInt(FOCUS)) {
                case 1 -> 0.7f;
                case 2 -> 1.9f;
                case 3 -> 3.2f;
                default -> 0f;
            };
            // A Player target for which m_21254_ is true gets m_36384_(true) during a released
            // stage.
            if(context.getTarget() instanceof Player target && target.m_21254_()) {
                target.m_36384_(true);
            }
        }
        float releaseBonus = switch (persistentData.getInt(RELEASE)) {
            case 1 -> 0.9f;
            case 2 -> 1.6f;
            case 3 -> 2.5f;
            default -> 0f;
        };
        Entity target = context.getTarget();
        // FOCUS 2 deals half of the scaled damage directly and returns the other half. For
        // example, FOCUS 2, RELEASE 2 and damage 10 give 10 × 4.5 = 45, so 22.5 each. FOCUS 3
        // deals everything directly and returns 1. Zeroing f_19802_ lets the returned hit land
        // right after the direct one.
        return switch (persistentData.getInt(FOCUS)) {
            case 1 -> damage * (1f + focusBonus + releaseBonus);
            case 2 -> {
                target.m_6469_(target.m_269291_().m_269104_(context.getAttacker(),null), (damage * (1f + focusBonus + releaseBonus)) / 2f);
                target.f_19802_ = 0;
                yield (damage * (1f + focusBonus + releaseBonus)) / 2f;
            }
            case 3 -> {
                target.m_6469_(target.m_269291_().m_269104_(context.getAttacker(),null), (damage * (1f + focusBonus + releaseBonus)));
                target.f_19802_ = 0;
                yield 1f;
            }
            default -> damage;
        };
    }

    /**
     * Adds +2.0 to ENTITY_REACH for whatever slot the hook is called with. The fixed UUID keeps
     * the same modifier identity each time.
     */
    public void addAttributes(IToolStackView tool, ModifierEntry modifier, EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> consumer) {
        consumer.accept(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(UUID.fromString("dfcf5551-068c-4ee7-aefa-6f4a82b47ce0"), ForgeMod.ENTITY_REACH.get().m_22087_(), 2.0, AttributeModifier.Operation.ADDITION));
    }

    /**
     * Seeds LEVEL with 0 only when no int is stored, so an existing value is kept.
     */
    public void addRawData(IToolStackView tool, ModifierEntry modifier, RestrictedCompoundTag tag) {
        if(!tool.getPersistentData().contains(LEVEL,3)) {
            tool.getPersistentData().putInt(LEVEL,0);
        }
    }

    /**
     * Nothing is undone on removal, so LEVEL stays in the persistent data.
     */
    public void removeRawData(IToolStackView tool, Modifier modifier, RestrictedCompoundTag tag) {}
}
