/*
 * Lets a Tinkers' Construct tool charge an attack in levels while right click is held, then turns
 * the stored level into damage, knockback, attribute, stun and particle effects. The level is an
 * int under KEY in the tool's persistent data. onToolUse starts use and raises it. onUsingTick
 * raises it again each time the attackStrength value refills, and onStoppedUsing takes back a
 * level released too early. onInventoryTick sets the CRIT flag by comparing m_21223_ against
 * m_21233_; CRIT lifts the level cap from 3 to 4 and swaps the attribute scale table. CHARGE marks
 * an active hold, and onHurt or onInventoryTick reset the level to 0 under set conditions.
 */
package com.evlavan.tinkersancient.modifiers;

import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.ModifierRemovalHook;
import slimeknights.tconstruct.library.modifiers.hook.build.RawDataModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeHitModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InteractionSource;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.modifiers.impl.NoLevelsModifier;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.helper.ToolAttackUtil;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.utils.RestrictedCompoundTag;
import slimeknights.tconstruct.tools.TinkerTools;

/**
 * One object serves seven Tinkers hooks, and registerHooks wires them all to the same instance.
 * The level-driven methods read a single shared persistent-data state and keep no fields of their
 * own.
 */
public class MultiChargeModifier extends NoLevelsModifier implements GeneralInteractionModifierHook, AttributesModifierHook, ModifierRemovalHook, MeleeHitModifierHook, InventoryTickModifierHook, MeleeDamageModifierHook, RawDataModifierHook {
    /**
     * Charge level, an int from 0 to 4. A missing entry reads as 0, which every switch below
     * treats as no bonus.
     */
    private static final ResourceLocation KEY = new ResourceLocation("tinkersancient", "multi_charge");
    /**
     * Set and cleared each selected inventory tick by the health comparison. While true it allows
     * a fourth charge level and uses the lower attack-attribute scales.
     */
    private static final ResourceLocation CRIT = new ResourceLocation("tinkersancient", "crit");
    /**
     * True between the start of a right-click hold and its release, its cap, or a hurt event. It
     * gates the charge sound and keeps onInventoryTick from clearing the level mid-hold.
     */
    private static final ResourceLocation CHARGE = new ResourceLocation("tinkersancient", "multi_charging");
    /**
     * Only touched by addRawData, which ensures it exists as an int.
     */
    private static final ResourceLocation LEVEL = new ResourceLocation("tinkersancient", "spark_level");

    @Override
    public float beforeMeleeHit(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float damage, float baseKnockback, float knockback) {

        // Only the knockback is scaled here; damage passes through untouched and is boosted in
        // getMeleeDamage.
        if (tool.getPersistentData().getInt(KEY) > 0) {
            float bonus = 0f;
            switch (tool.getPersistentData().getInt(KEY)) {
                case 0:
                    break;
                case 1:
                    bonus = 0.75f;
                    break;
                case 2:
                    bonus = 1.5f;
                    break;
                case 3:
                    bonus = 2.0f;
                    break;
                case 4:
                    bonus = 2.5f;
            }
            // Each smashing_force level adds 0.1. Example: level 2 with smashing_force 3 gives 1.5
            // + 0.3 = 1.8, so knockback is multiplied by 2.8.
            bonus = bonus + (tool.getModifierLevel(TinkersAncientModifiers.smashing_force.get()) * 0.1f);
            knockback *= 1 + bonus;

        }
        return knockback;
    }

    @Override
    public void afterMeleeHit(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float damageDealt) {
        if (tool.getPersistentData().getInt(KEY) > 0) {
            // Both a player attacker and a living target are needed, because the target is passed
            // to m_5704_ and receives the stun.
            if (context.getPlayerAttacker() != null && context.getLivingTarget() != null) {
                ToolAttackUtil.spawnAttackParticle(TinkerTools.hammerAttackParticle.get(), context.getAttacker(), 0.6D);
                context.getPlayerAttacker().m_5704_(context.getLivingTarget());
                // Stun lasts 40 ticks at level 2 and 80 at level 3; levels 1 and 4 apply none.
                // onAttack then cancels attacks made by a stunned player.
                switch (tool.getPersistentData().getInt(KEY)) {
                    case 0:
                    case 1:
                    case 4:
                        break;
                    case 2:
                        context.getLivingTarget().m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(), 40));
                        break;
                    case 3:
                        context.getLivingTarget().m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(), 80));
                }

            }
        }
    }

    @Override
    public void onUsingTick(IToolStackView tool, ModifierEntry modifier, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player player) {
            // Reaching 1.0 is the trigger for each further level, so levels come at the rate this
            // value refills during the hold.
            float attackStrength = player.m_36403_(0.5f);
            // Levels 1 and 2 can rise at any time, but the step from 3 to 4 needs CRIT. Without
            // CRIT, 3 is the ceiling, matching the cap in onToolUse.
            if (((attackStrength >= 1.0f && tool.getPersistentData().getInt(KEY) <= 2 && tool.getPersistentData().getInt(KEY) >= 1)) || tool.getPersistentData().getInt(KEY) == 3 && tool.getPersistentData().getBoolean(CRIT) && attackStrength >= 1.0f) {
                // Calling m_36334_ before bumping the level restarts the refill, so the next level
                // needs another full wait.
                player.m_36334_();
                tool.getPersistentData().putInt(KEY, tool.getPersistentData().getInt(KEY) + 1);
                player.m_36399_(1.0f);
            } else if (tool.getPersistentData().getInt(KEY) >= 1 && player.f_19797_ % 5 == 0) {
                player.m_36399_(0.1f);
            }
            if (attackStrength >= 1.0f && tool.getPersistentData().getBoolean(CHARGE)) {
                int note = 0;
                // Bell pitch rises with the level: note 1, 3, 5 and 6 for levels 1 to 4. The sound
                // is only heard while CHARGE holds and the strength value is full.
                switch (tool.getPersistentData().getInt(KEY)) {
                    case 0:
                        break;
                    case 1:
                        note = 1;
                        break;
                    case 2:
                        note = 3;
                        break;
                    case 3:
                        note = 5;
                        break;
                    case 4:
                        note = 6;
                        break;
                }
                player.m_20193_().m_262808_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), NoteBlockInstrument.BELL.m_263188_(), SoundSource.RECORDS, 3.0f, NoteBlock.m_276981_(note), player.m_20193_().f_46441_.m_188505_());
            }
        }
    }

    @NotNull
    @Override
    public InteractionResult onToolUse(IToolStackView tool, ModifierEntry modifier, Player player, InteractionHand interactionHand, InteractionSource interactionSource) {
        float attackStrength = player.m_36403_(0.5f);
        // Both branches need a right click, an unbroken tool and full strength. The first allows
        // levels up to 2; the second allows level 3 only with CRIT, giving the same 3-or-4 cap as
        // onUsingTick.
        if ((interactionSource == InteractionSource.RIGHT_CLICK && !tool.isBroken() && attackStrength >= 1.0f && tool.getPersistentData().getInt(KEY) <= 2) || (interactionSource == InteractionSource.RIGHT_CLICK && !tool.isBroken() && attackStrength >= 1.0f && tool.getPersistentData().getInt(KEY) <= 3 && tool.getPersistentData().getBoolean(CRIT))) {
            GeneralInteractionModifierHook.startUsing(tool, modifier.getId(), player, interactionHand);
            player.m_36334_();
            // A stored −1 is first lifted to 0, so the increment below always yields at least 1.
            if (tool.getPersistentData().getInt(KEY) == -1) {
                tool.getPersistentData().putInt(KEY, tool.getPersistentData().getInt(KEY) + 1);
            }
            tool.getPersistentData().putInt(KEY, tool.getPersistentData().getInt(KEY) + 1);
            tool.getPersistentData().putBoolean(CHARGE, true);
            return InteractionResult.m_19078_(player.m_20193_().f_46443_);
        }
        return InteractionResult.FAIL;
    }


    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        // GENERAL_INTERACT covers onToolUse, onUsingTick, onStoppedUsing and getUseDuration. The
        // rest map to the matching interfaces on the class.
        hookBuilder.addHook(this, ModifierHooks.GENERAL_INTERACT, ModifierHooks.ATTRIBUTES, ModifierHooks.REMOVE, ModifierHooks.MELEE_HIT, ModifierHooks.INVENTORY_TICK, ModifierHooks.MELEE_DAMAGE, ModifierHooks.RAW_DATA);
    }

    @Override
    public void addAttributes(IToolStackView tool, ModifierEntry modifier, EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> consumer) {
        // Non-zero levels only. Fixed UUIDs give each modifier the same identity every time
        // attributes are rebuilt.
        if (tool.getPersistentData().getInt(KEY) != 0) {
            float scale = 0;
            float boost = 0f;
            switch (tool.getPersistentData().getInt(KEY)) {
                case 0:
                    break;
                case 1:
                    scale = 0.5f;
                    boost = 1f;
                    break;
                case 2:
                    scale = 0.75f;
                    boost = 2.0f;
                    break;
                case 3:
                    scale = 0.875f;
                    boost = 3.0f;
            }
            // With CRIT the scale table is replaced, while boost stays from the first table except
            // at level 4. Without CRIT each swift level lowers the scale by 0.05.
            if (tool.getPersistentData().getBoolean(CRIT)) {
                switch (tool.getPersistentData().getInt(KEY)) {
                    case 0:
                        break;
                    case 1:
                        scale = 0.2f;
                        break;
                    case 2:
                        scale = 0.36f;
                        break;
                    case 3:
                        scale = 0.488f;
                        break;
                    case 4:
                        scale = 0.488f;
                        boost = 4.0f;
                }
            } else
                scale = scale - (tool.getModifierLevel(TinkersAncientModifiers.swift.get()) * 0.05f);
            // MULTIPLY_TOTAL with −scale multiplies the attribute by 1 − scale. Example: level 2
            // without CRIT and swift 1 gives 0.75 − 0.05 = 0.7, a factor of 0.3. With CRIT the
            // factor is 0.64. Reach gains +2 in both cases.
            consumer.accept(Attributes.f_22283_, new AttributeModifier(UUID.fromString("3f56a76e-e34c-4a81-991f-f161627f72bd"), Attributes.f_22283_.m_22087_(), -scale, AttributeModifier.Operation.MULTIPLY_TOTAL));
            consumer.accept(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(UUID.fromString("b3028c38-22e7-42d8-ac3e-383b7c929bb5"), ForgeMod.ENTITY_REACH.get().m_22087_(), boost, AttributeModifier.Operation.ADDITION));
        }
    }

    @Nullable
    @Override
    public Component onRemoved(IToolStackView tool, Modifier modifier) {
        // Removes the stored level so a tool that loses the modifier keeps no leftover bonus.
        tool.getPersistentData().remove(KEY);
        return null;
    }

    @Override
    public void onStoppedUsing(IToolStackView tool, ModifierEntry modifier, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player player) {
            // Type 3 is the NBT int tag, so a level stored under another type is ignored.
            if ((tool.getPersistentData().getInt(KEY) > 0 && tool.getPersistentData().contains(KEY, 3))) {
                float attackStrength = player.m_36403_(0);
                // Releasing before the strength value is full rolls back the level gained at the
                // last press. f_20922_ is also set from m_36333_.
                if (attackStrength < 1.0f) {
                    player.f_20922_ = (int) Math.ceil(player.m_36333_());
                    tool.getPersistentData().putInt(KEY, tool.getPersistentData().getInt(KEY) - 1);
                }
            }
        }
        // Runs for every user, player or not, so any release ends the charging state.
        tool.getPersistentData().putBoolean(CHARGE, false);
    }

    @Override
    public int getUseDuration(IToolStackView tool, ModifierEntry modifier) {
        // Keeps use going until the player lets go, so onStoppedUsing marks the real end of a
        // hold.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level level, LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        // Moving off the selected slot drops any stored level at once.
        if (!isSelected) {
            if (tool.getPersistentData().getInt(KEY) > 0) {
                tool.getPersistentData().putInt(KEY, 0);
            }
        }
        if (isSelected && holder instanceof Player player) {
            // Once a hold has ended and the strength value drops below 1, the level is cleared. A
            // finished charge therefore lasts only until that value falls.
            if (tool.getPersistentData().getInt(KEY) > 0 && !tool.getPersistentData().getBoolean(CHARGE) && player.m_36403_(0) < 1.0f) {
                tool.getPersistentData().putInt(KEY, 0);
            }
            // Threshold is min(0.3 × m_21233_, 10). Example: 20 gives 6 and 40 gives 10, so the
            // cut-off never exceeds 10.
            if (player.m_21223_() <= Math.min(player.m_21233_() * 0.3, 10)) {
                tool.getPersistentData().putBoolean(CRIT, true);
            }
            if (player.m_21223_() > Math.min(player.m_21233_() * 0.3, 10) && tool.getPersistentData().getBoolean(CRIT)) {
                tool.getPersistentData().putBoolean(CRIT, false);
            }
            // At the cap with full strength, CHARGE is cleared. This stops the bell and ends
            // protection from the level reset above and from onHurt's cancel.
            if (player.m_36403_(0) >= 1.0f && ((tool.getPersistentData().getInt(KEY) == 3 && !tool.getPersistentData().getBoolean(CRIT)) || (tool.getPersistentData().getInt(KEY) == 4 && tool.getPersistentData().getBoolean(CRIT)))) {
                tool.getPersistentData().putBoolean(CHARGE, false);
            }
        }
        if (isSelected && tool.getPersistentData().getInt(KEY) > 0) {
            // Particles appear every 5 ticks at level 1, every 3 at level 2, and every tick at
            // levels 3 and 4.
            int delay = 1;
            switch (tool.getPersistentData().getInt(KEY)) {
                case 0:
                case 3:
                case 4:
                    break;
                case 1:
                    delay = 5;
                    break;
                case 2:
                    delay = 3;
            }
            if (holder.f_19797_ % delay == 0) {
                // Offsets spread particles over x and z in [−0.5, 0.5) and y from 0.5 to 1.5 above
                // the holder.
                holder.m_20193_().m_7106_(ParticleTypes.f_123744_, holder.m_20185_() + RANDOM.nextDouble() - 0.5D, holder.m_20186_() + RANDOM.nextDouble() + 0.5D, holder.m_20189_() + RANDOM.nextDouble() - 0.5D, 0.0D, 0.0D, 0.0D);
            }
        }


    }

    @Override
    public float getMeleeDamage(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float baseDamage, float damage) {
        float bonus = 0f;
        float heal = 0f;
        // The exhilaration level scales the heal: 1×, 2×, 4× and 4× for levels 1 to 4.
        float level = tool.getModifierLevel(TinkersAncientModifiers.exhilaration.get());
        switch (tool.getPersistentData().getInt(KEY)) {
            case 0:
                break;
            case 1:
                bonus = 1.33f;
                heal = level * 1f;
                break;
            case 2:
                bonus = 2.8f;
                heal = level * 2f;
                break;
            case 3:
                bonus = 4.0f;
                heal = level * 4f;
                break;
            case 4:
                bonus = 6.0f;
                heal = level * 4f;
                break;
        }
        if (bonus > 0) {
            // A 20-tick f_19597_ effect at amplifier 0 goes on the attacker for any hit with a
            // charge bonus.
            context.getAttacker().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 0));
        }
        // Called even when heal is 0, for example at level 0 or without exhilaration.
        context.getAttacker().m_5634_(heal);

        if (heal > 0 && context.getAttacker().m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123748_, context.getAttacker().m_20185_(), context.getAttacker().m_20188_(), context.getAttacker().m_20189_(), 5, 0.5, 0.5, 0.5, 0.0);
        }
        // Example: level 3 with incoming damage 8 returns 8 × 5 = 40; with exhilaration 2 the heal
        // is 8.
        return damage * (1 + bonus);
    }

    public MultiChargeModifier() {
        // LOWEST priority runs onHurt after the other listeners of LivingHurtEvent.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, MultiChargeModifier::onHurt);
    }

    // Taking damage while charging cancels the charge unless the tool has rock solid
    private static void onHurt(final LivingHurtEvent event) {
        final LivingEntity living = event.getEntity();
        if (living instanceof Player player) {
            {
                // Only the stack from m_21205_ is checked, and only IModifiable items have tool
                // data to read.
                ItemStack stack = player.m_21205_();
                if (stack.m_41720_() instanceof IModifiable) {
                    ToolStack tool = ToolStack.from(stack);

                    // The 20 passed to m_41524_ applies to the tool's item. Resetting KEY to 0
                    // also zeroes every level-based bonus in the other hooks.
                    if (tool.getPersistentData().getBoolean(CHARGE) && tool.getModifierLevel(TinkersAncientModifiers.rock_solid.get()) == 0) {
                        player.m_36335_().m_41524_(tool.getItem(), 20);
                        tool.getPersistentData().putBoolean(CHARGE, false);
                        tool.getPersistentData().putInt(KEY, 0);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Player entity = event.getEntity();
        // Any attack event from a player carrying the stun effect is cancelled.
        if (entity.m_21023_(TinkersAncientEffects.stunEffect.get()))
            event.setCanceled(true);
    }

    @Override
    public void addRawData(IToolStackView tool, ModifierEntry modifier, RestrictedCompoundTag tag) {
        // Adds the entry as 0 only when no int is stored, so an existing value is kept.
        if (!tool.getPersistentData().contains(LEVEL, 3)) {
            tool.getPersistentData().putInt(LEVEL, 0);
        }
    }

    @Override
    public void removeRawData(IToolStackView tool, Modifier modifier, RestrictedCompoundTag tag) {
        ;
    }
}
