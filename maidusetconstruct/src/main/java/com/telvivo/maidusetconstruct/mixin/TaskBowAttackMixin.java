/*
 * Lets the maid's bow task handle Tinkers' Construct bows. For a ModifiableBowItem, the hasBow,
 * isWeapon and hasArrow checks are overridden so a broken bow counts as absent and ammo is found
 * through the bow's modifiers. performRangedAttack is replaced by a shot built from the tool's
 * stats and modifier hooks, and the tool is damaged per arrow. For any other item, each injection
 * leaves the original result or body in place.
 */
package com.telvivo.maidusetconstruct.mixin;

import com.github.tartaricacid.touhoulittlemaid.api.task.IRangedAttackTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskBowAttack;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.tools.capability.EntityModifierCapability;
import slimeknights.tconstruct.library.tools.capability.PersistentDataCapability;
import slimeknights.tconstruct.library.tools.helper.ModifierUtil;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableBowItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableLauncherItem;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ModifierNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

@Mixin(value = TaskBowAttack.class)
public abstract class TaskBowAttackMixin implements IRangedAttackTask {


    @Shadow(remap = false)
    protected abstract int findArrow(EntityMaid maid);

    @Shadow(remap = false)
    protected abstract AbstractArrow getArrow(EntityMaid maid, float power);


    /**
     * Injected at RETURN, so the original hasBow has already computed its answer; for a
     * ModifiableBowItem that answer is replaced by whether the tool is unbroken.
     */
    @Inject(method = "hasBow",at = @At(value = "RETURN"),cancellable = true,remap = false)
    private void hasBowmixin(EntityMaid maid,CallbackInfoReturnable<Boolean> cir){
        if (maid.m_21205_().m_41720_() instanceof ModifiableBowItem) {
            cir.setReturnValue(!ToolStack.from(maid.m_21205_()).isBroken());
        }
    }

    @Inject(method = "isWeapon",at = @At(value = "HEAD"),cancellable = true,remap = false)
    private void isWeaponmixin(EntityMaid maid, ItemStack stack,CallbackInfoReturnable<Boolean> cir){
        if (stack.m_41720_() instanceof ModifiableBowItem) {
            cir.setReturnValue(!ToolStack.from(stack).isBroken());
        }
    }

    /**
     * BowAmmoModifierHook.hasAmmo gets the bow's m_6442_ as its ammo filter, so ammo supplied
     * through the tool's modifiers is counted as well.
     */
    @Inject(method = "hasArrow",at = @At(value = "HEAD"),cancellable = true,remap = false)
    private void hasArrowmixin(EntityMaid maid, CallbackInfoReturnable<Boolean> cir) {

        if (maid.m_21205_().m_41720_() instanceof ModifiableBowItem bow) {
            ToolStack tool = ToolStack.from(maid.m_21205_());
            cir.setReturnValue( BowAmmoModifierHook.hasAmmo(tool,maid.m_21205_(),maid,bow.m_6442_()));

        }

    }

    /**
     * Prevents the normal attack when shooting a Tinkers' bow.
     */
    @Inject(method = "performRangedAttack",at = @At(value = "HEAD"),cancellable = true,remap =  false)
    public void performRangedAttackmixin( EntityMaid shooter, LivingEntity target, float distanceFactor, CallbackInfo ci) {
        if (shooter.m_21205_().m_41720_() instanceof ModifiableBowItem bow) {

            ToolStack tool = ToolStack.from(shooter.m_21205_());
            // duration holds the bow's m_8105_. Passing duration - distanceFactor as the time left
            // makes the hooks see a draw of about distanceFactor ticks; for example, duration
            // 72000 and distanceFactor 0.8 give (int) 71999.2 = 71999, one tick used. These hooks
            // run before the isBroken check below.
            int duration = bow.m_8105_(shooter.m_21205_());
            for (ModifierEntry entry : tool.getModifiers()) {
                entry.getHook(ModifierHooks.TOOL_USING).beforeReleaseUsing(tool, entry, shooter, duration, (int) (duration - distanceFactor), ModifierEntry.EMPTY);
            }
            if (!tool.isBroken()) {
                Level level = shooter.m_9236_();

                // null is passed in the player argument. When m_41619_ reports the result empty, a
                // new single-count stack of Items.f_42412_ replaces it, so exactly one arrow is
                // still fired.
                ItemStack ammoStack = BowAmmoModifierHook.consumeAmmo(tool,shooter.m_21205_(),shooter,null,bow.m_6442_());

                if (ammoStack.m_41619_()){ammoStack =new ItemStack(Items.f_42412_);
                }

                double dx = target.m_20185_() - shooter.m_20185_();
                double dy = target.m_20188_() - shooter.m_20188_();
                double dz = target.m_20189_() - shooter.m_20189_();
                float distance = shooter.m_20270_(target);
                // yRot comes from the horizontal offsets dx and dz, and xRot from dy against the
                // horizontal distance.
                float yRot = (float) Mth.m_14136_(dx, dz);
                float xRot = (float) Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz));

                // Ammo that is not an ArrowItem falls back to Items.f_42412_ as the arrow factory,
                // but the ammo stack itself is still passed to it.
                ArrowItem arrowItem = (ammoStack.m_41720_() instanceof ArrowItem) ? (ArrowItem) ammoStack.m_41720_() : (ArrowItem) Items.f_42412_;
                float inaccuracy = ModifierUtil.getInaccuracy(tool, shooter);

                // The stack count drives the spread. For a count of 3, the indices are 0, 1 and 2,
                // centralProjectileIndex is 1, and only the central arrow gets true in the launch
                // hooks. Velocity is three times the VELOCITY stat with a floor of 1.6; for
                // example, a stat of 0.5 gives 1.5, which is raised to 1.6. Only a single arrow
                // flies without gravity.
                float startAngle = ModifiableLauncherItem.getAngleStart(ammoStack.m_41613_());
                float velocity = Math.max(1.6f, 3.0f * ConditionalStatModifierHook.getModifiedStat(tool, shooter, ToolStats.VELOCITY));
                int centralProjectileIndex = ammoStack.m_41613_() / 2;
                boolean noGravity = ammoStack.m_41613_()==1;

                for (int i = 0; i < ammoStack.m_41613_(); ++i) {

                    AbstractArrow arrow = arrowItem.m_6394_(level, ammoStack,shooter);


                    // Each arrow adds 10*i to startAngle. Only the y component uses this angle, so
                    // successive arrows differ in vertical aim while x and z stay shared.
                    float angle = (startAngle +  (10*i) ) * 0.0174532925199432958F;
                    double x = distance * Mth.m_14031_(yRot);
                    double y = distance * Mth.m_14031_(xRot + angle); //add base angle
                    double z = distance * Mth.m_14089_(yRot);

                    arrow.m_6686_(x, y, z, velocity, inaccuracy);
                    arrow.m_36762_(true);
                    if (noGravity){
                        arrow.m_20242_(true); //no Gravity
                    }
                    arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                    AttributeInstance attackDamageAttr = shooter.m_21051_(Attributes.f_22281_);
                    // statDamage is the arrow's m_36789_ minus 2.0 plus the tool's
                    // PROJECTILE_DAMAGE. After modifiers, it is multiplied by half the
                    // attack-damage attribute, which defaults to 2.0 when the attribute is absent.
                    // For example, m_36789_ 2.0 and stat 3.0 give 3.0, and attack 4.0 gives a
                    // bonus of 2.0, so 6.0 if modifiers leave the stat unchanged.
                    float statDamage = (float)(arrow.m_36789_() - 2.0 +tool.getStats().get(ToolStats.PROJECTILE_DAMAGE)) ;

                    double attackDamage = 2.0D;
                    if (attackDamageAttr != null) {
                        attackDamage = attackDamageAttr.m_22115_();
                    }
                    float vanillaDamageBonus = (float) (attackDamage/2);

                    arrow.m_36781_(vanillaDamageBonus* ConditionalStatModifierHook.getModifiedStat(tool, shooter, ToolStats.PROJECTILE_DAMAGE, statDamage));

                    ModifierNBT modifiers = tool.getModifiers();
                    // Each arrow carries the tool's ModifierNBT in its capability, so the launch
                    // hooks below and later effects see the bow's modifiers.
                    arrow.getCapability(EntityModifierCapability.CAPABILITY).ifPresent((cap) -> {
                        cap.setModifiers(modifiers);
                    });

                    // initialize projectile persistent data that modifiers can add to
                    ModDataNBT arrowData = PersistentDataCapability.getOrWarn(arrow);

                    for (ModifierEntry entry : modifiers.getModifiers()) {
                        entry.getHook(ModifierHooks.PROJECTILE_LAUNCH).onProjectileLaunch(tool, entry, shooter, ammoStack, arrow, arrow, arrowData, i == centralProjectileIndex);
                    }

                    // The arrow enters the level only after every launch hook has run on it.
                    level.m_7967_(arrow);

                    shooter.m_5496_(SoundEvents.f_12382_, 1.0f, 1.0f / (shooter.m_217043_().m_188501_() * 0.4f + 0.8f));
                }
                // The bow takes one damage per arrow fired, for example 3 for a three-arrow stack.
                ToolDamageUtil.damageAnimated(tool, ammoStack.m_41613_(), shooter, InteractionHand.MAIN_HAND);

            }
            // Cancels for every ModifiableBowItem, broken or not, so the original
            // performRangedAttack never runs for these bows.
            ci.cancel();

        }



    }



}
