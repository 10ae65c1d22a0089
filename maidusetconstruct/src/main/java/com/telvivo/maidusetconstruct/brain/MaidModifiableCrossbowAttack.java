/*
 * Runs a maid's attack with a Tinkers' crossbow as a brain behavior. tryStart admits only an
 * unbroken ModifiableCrossbowItem in the main hand aimed at a live target, and resets the draw
 * count. Each tickOrStop call then draws for a time derived from the tool's DRAW_SPEED stat while
 * the tool holds no ammo. It stores the consumed ammo stack in the tool's persistent data under
 * KEY_CROSSBOW_AMMO. On the following call it fires through MaidfireCrossbow and stops. The static
 * MaidfireCrossbow spawns one arrow per ammo item with the tool's modifiers, runs their launch
 * hooks, clears the stored ammo and damages the tool by the ammo count.
 */
package com.telvivo.maidusetconstruct.brain;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.tools.capability.EntityModifierCapability;
import slimeknights.tconstruct.library.tools.capability.PersistentDataCapability;
import slimeknights.tconstruct.library.tools.helper.ModifierUtil;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableLauncherItem;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ModifierNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

/**
 * A maid with a Tinkers' crossbow and a target draws it for its draw time, loads ammo into the tool, then fires at the target.
 */
public class MaidModifiableCrossbowAttack implements BehaviorControl<EntityMaid> {
    /**
     * RUNNING only between a successful tryStart and the next doStop.
     */
    private Status status = Status.STOPPED;
    /**
     * Ticks spent in the current draw. Reset on start and after every load attempt.
     */
    private int drawTicks;

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean tryStart(ServerLevel level, EntityMaid maid, long gameTime) {
        ItemStack stack = maid.m_21205_();
        // Brokenness is checked only here, not on later ticks.
        if (stack.m_41720_() instanceof ModifiableCrossbowItem && !ToolStack.from(stack).isBroken() && maid.getTarget() != null && maid.getTarget().m_6084_()) {
            status = Status.RUNNING;
            drawTicks = 0;
            return true;
        }
        return false;
    }

    @Override
    public void tickOrStop(ServerLevel level, EntityMaid maid, long gameTime) {
        ItemStack stack = maid.m_21205_();
        LivingEntity target = maid.getTarget();
        if (!(stack.m_41720_() instanceof ModifiableCrossbowItem crossbow) || target == null || !target.m_6084_()) {
            doStop(level, maid, gameTime);
            return;
        }
        ToolStack tool = ToolStack.from(stack);
        ModDataNBT persistentData = tool.getPersistentData();
        // While nothing is stored under the ammo key, the maid draws; once ammo is stored, the
        // next call fires.
        if (persistentData.getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO).m_128456_()) {
            // Use is started only when not already under way, so each tick does not restart the
            // draw.
            if (!maid.isUsingItem()) {
                maid.m_6672_(InteractionHand.MAIN_HAND);
            }
            // Draw time is ceil(20 / draw speed) ticks, at least 1. Speed 1 gives 20 ticks, 2.5
            // gives 8, and 40 gives ceil(0.5) = 1. A speed of 0 gives an infinite quotient, which
            // the int cast turns into Integer.MAX_VALUE.
            float drawSpeed = ConditionalStatModifierHook.getModifiedStat(tool, maid, ToolStats.DRAW_SPEED);
            if (++drawTicks >= Math.max(1, (int) Math.ceil(20 / drawSpeed))) {
                // Ammo comes from Tinkers' ammo hook, filtered by the crossbow's own projectile
                // test.
                ItemStack ammo = BowAmmoModifierHook.consumeAmmo(tool, stack, maid, null, crossbow.m_6442_());
                // If no ammo is found nothing is stored, and because drawTicks still resets, the
                // maid starts a new full draw.
                if (!ammo.m_41619_()) {
                    // Storing the stack as a tag under the key switches the next tickOrStop into
                    // the firing branch.
                    persistentData.put(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO, ammo.m_41739_(new CompoundTag()));
                }
                maid.stopUsingItem();
                drawTicks = 0;
            }
        } else {
            // Firing happens on the call after loading. With a draw time of 20, the 20th call
            // loads and the 21st shoots.
            MaidfireCrossbow(tool, maid, InteractionHand.MAIN_HAND, persistentData.getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO));
            // One load-and-fire cycle per run; another shot needs a new tryStart.
            doStop(level, maid, gameTime);
        }
    }

    @Override
    public void doStop(ServerLevel level, EntityMaid maid, long gameTime) {
        maid.stopUsingItem();
        status = Status.STOPPED;
    }

    @Override
    public String debugString() {
        return getClass().getSimpleName();
    }

    /** Shoots the loaded ammo at the maid's target as her Tinkers' bow shots go, then empties the crossbow and damages it. */
    public static void MaidfireCrossbow(ToolStack tool, EntityMaid maid, InteractionHand hand, CompoundTag heldAmmo) {
        // The ammo is rebuilt from the stored tag.
        ItemStack ammo = ItemStack.m_41712_(heldAmmo);
        LivingEntity target = maid.getTarget();
        // These early returns leave the ammo stored and the tool undamaged.
        if (ammo.m_41619_() || tool.isBroken() || target == null) {
            return;
        }
        // Aim comes from the offset to the target. The yaw is derived from the two horizontal
        // offsets, and the pitch from the vertical offset against the horizontal distance.
        double dx = target.m_20185_() - maid.m_20185_();
        double dy = target.m_20188_() - maid.m_20188_();
        double dz = target.m_20189_() - maid.m_20189_();
        float distance = maid.m_20270_(target);
        float yRot = (float) Mth.m_14136_(dx, dz);
        float xRot = (float) Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz));
        // Ammo that is not an ArrowItem is still spawned through a fixed ArrowItem from Items,
        // using the ammo stack.
        ArrowItem arrowItem = ammo.m_41720_() instanceof ArrowItem item ? item : (ArrowItem) Items.f_42412_;
        float inaccuracy = ModifierUtil.getInaccuracy(tool, maid);
        // The first arrow's angle depends on the ammo count. Each later arrow adds 10 degrees, so
        // three arrows sit at start, start + 10 and start + 20.
        float startAngle = ModifiableLauncherItem.getAngleStart(ammo.m_41613_());
        // Velocity is 3 times the VELOCITY stat, floored at 1.6: a stat of 0.5 gives 1.6, a stat
        // of 1 gives 3.0.
        float velocity = Math.max(1.6f, 3.0f * ConditionalStatModifierHook.getModifiedStat(tool, maid, ToolStats.VELOCITY));
        float damageBonus = (float) (maid.m_21051_(Attributes.f_22281_).m_22115_() / 2);
        ModifierNBT modifiers = tool.getModifiers();
        for (int i = 0; i < ammo.m_41613_(); i++) {
            AbstractArrow arrow = arrowItem.m_6394_(maid.m_9236_(), ammo, maid);
            float angle = (startAngle + 10 * i) * ((float) Math.PI / 180F);
            // The per-arrow angle is added only to the pitch term, so several arrows spread
            // vertically.
            arrow.m_6686_(distance * Mth.m_14031_(yRot), distance * Mth.m_14031_(xRot + angle), distance * Mth.m_14089_(yRot), velocity, inaccuracy);
            arrow.m_36762_(true);
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            // The arrow's own damage is shifted by -2 and then gains the tool's PROJECTILE_DAMAGE.
            // A damage of 2 with a stat of 4 gives 4. Conditional modifiers then adjust it before
            // the bonus multiplies it.
            float statDamage = (float) (arrow.m_36789_() - 2.0 + tool.getStats().get(ToolStats.PROJECTILE_DAMAGE));
            arrow.m_36781_(damageBonus * ConditionalStatModifierHook.getModifiedStat(tool, maid, ToolStats.PROJECTILE_DAMAGE, statDamage));
            arrow.getCapability(EntityModifierCapability.CAPABILITY).ifPresent(cap -> cap.setModifiers(modifiers));
            ModDataNBT arrowData = PersistentDataCapability.getOrWarn(arrow);
            for (ModifierEntry entry : modifiers.getModifiers()) {
                // Only the middle arrow is primary: index count / 2, so 0 for one arrow and 1 for
                // three.
                entry.getHook(ModifierHooks.PROJECTILE_LAUNCH).onProjectileLaunch(tool, entry, maid, ammo, arrow, arrow, arrowData, i == ammo.m_41613_() / 2);
            }
            maid.m_9236_().m_7967_(arrow);
            // Pitch is 1 / (random * 0.4 + 0.8), between about 0.83 and 1.25.
            maid.m_5496_(SoundEvents.f_12382_, 1.0f, 1.0f / (maid.m_217043_().m_188501_() * 0.4f + 0.8f));
        }
        // Clearing the key empties the crossbow, so the behavior must draw again before the next
        // shot.
        tool.getPersistentData().remove(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO);
        // Damage equals the number of arrows fired.
        ToolDamageUtil.damageAnimated(tool, ammo.m_41613_(), maid, hand);
    }
}
