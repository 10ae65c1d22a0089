/*
 * Adapts the maid crossbow task to Tinkers' Construct crossbows. For a ModifiableCrossbowItem, the
 * crossbow, weapon and ammo checks are overridden. A MaidModifiableCrossbowAttack behaviour is
 * appended to both task lists. Firing is handed to MaidModifiableCrossbowAttack.MaidfireCrossbow
 * together with the ammo compound stored in the tool's persistent data.
 */
package com.telvivo.maidusetconstruct.mixin;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskCrossBowAttack;
import com.telvivo.maidusetconstruct.brain.MaidModifiableCrossbowAttack;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mixin(value = TaskCrossBowAttack.class)
public class TaskCrossBowAttackMixin {


    /**
     * Injected at RETURN, so the original result is replaced by whether the Tinkers' crossbow is
     * unbroken.
     */
    @Inject(method = "hasCrossBow",at = @At(value = "RETURN"),cancellable = true, remap = false)
    private void hasCrossBowmixin(EntityMaid maid, CallbackInfoReturnable<Boolean> cir){
        if (maid.m_21205_().m_41720_() instanceof ModifiableCrossbowItem) {
            cir.setReturnValue(!ToolStack.from(maid.m_21205_()).isBroken());
        }

    }


   @Inject(method = "createBrainTasks", at = @At("RETURN"),remap = false)
    private void createBrainTasksmixin(EntityMaid maid, CallbackInfoReturnable<List<Pair<Integer,BehaviorControl<? super EntityMaid>>>> cir) {
        // The returned list is modified in place with the entry paired with 5, so createBrainTasks
        // must return a mutable list or add will throw.
        cir.getReturnValue().add(Pair.of(5, new MaidModifiableCrossbowAttack()));
    }

   @Inject(method = "createRideBrainTasks", at = @At("RETURN"),remap = false)
    private void createRideBrainTasksmixin(EntityMaid maid,CallbackInfoReturnable<List<Pair<Integer,BehaviorControl<? super EntityMaid>>>> cir) {
        // The same addition is made to the list from createRideBrainTasks, so both lists carry the
        // behaviour.
        cir.getReturnValue().add(Pair.of(5, new MaidModifiableCrossbowAttack()));
    }

    @Inject(method = "hasArrow",at = @At(value = "HEAD"),cancellable = true, remap = false)
    private void hasArrowmixin(EntityMaid maid, CallbackInfoReturnable<Boolean> cir){
        if (maid.m_21205_().m_41720_() instanceof ModifiableCrossbowItem crossbow) {
            ToolStack tool = ToolStack.from(maid.m_21205_());
            // Any one of three conditions counts as having arrows. The first is ammo found through
            // the crossbow's modifiers. The second is a modifier tagged
            // CHARGE_EMPTY_BOW_WITH_DRAWTIME. The third is a KEY_CROSSBOW_AMMO compound for which
            // m_128456_ is false. So a crossbow already loaded passes even with no ammo left.
            boolean hasAmmo = !BowAmmoModifierHook.getAmmo(tool,maid.m_21205_(),maid,crossbow.m_6442_()).m_41619_();
            boolean drawsWithoutAmmo = tool.getModifiers().has(TinkerTags.Modifiers.CHARGE_EMPTY_BOW_WITH_DRAWTIME);
            boolean isLoaded = !tool.getPersistentData().getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO).m_128456_();
            cir.setReturnValue(hasAmmo || drawsWithoutAmmo || isLoaded);

        }
    }



    /**
     * Overrides at HEAD, so for a ModifiableCrossbowItem the original isWeapon check never runs.
     */
    @Inject(method = "isWeapon",at = @At(value = "HEAD"),cancellable = true, remap = false)
    private void isWeaponmixin(EntityMaid maid,ItemStack stack, CallbackInfoReturnable<Boolean> cir){
        if (stack.m_41720_() instanceof ModifiableCrossbowItem){
            cir.setReturnValue(!ToolStack.from(stack).isBroken());
        }
    }


    /**
     * Prevents the normal attack when shooting a Tinkers' crossbow.
     */
    @Inject(method = "performRangedAttack",at = @At(value = "HEAD"),cancellable = true,remap =  false)
    public void performRangedAttackmixin( EntityMaid shooter, LivingEntity target, float distanceFactor, CallbackInfo ci) {
        if (shooter.m_21205_().m_41720_() instanceof ModifiableCrossbowItem){
            ToolStack tool = ToolStack.from(shooter.m_21205_());

            ModDataNBT persistentData = tool.getPersistentData();
            // The compound is read as stored under KEY_CROSSBOW_AMMO and handed to
            // MaidfireCrossbow with the tool and main hand.
            CompoundTag heldAmmo = persistentData.getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO);

            MaidModifiableCrossbowAttack.MaidfireCrossbow(tool,shooter, InteractionHand.MAIN_HAND,heldAmmo);

            // Cancels for every ModifiableCrossbowItem, so the original performRangedAttack never
            // runs for these crossbows.
            ci.cancel();
        }

    }


}
