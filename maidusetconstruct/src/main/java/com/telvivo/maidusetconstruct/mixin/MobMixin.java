/*
 * Replaces Mob.doHurtTarget for entity types in the Tinkers' DAMAGE_MODIFIER_BLACKLIST tag with an
 * attack made through ToolAttackUtil, using the main-hand stack as the tool. A successful attack
 * cancels the original with true; a failed one falls through to the normal attack.
 */
package com.telvivo.maidusetconstruct.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.tools.helper.ToolAttackUtil;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mixin(value = Mob.class)
public abstract class MobMixin {




    @Inject(method = "doHurtTarget",at = @At(value = "HEAD"),cancellable = true)
    public void doHurtTargetmixin(Entity pEntity, CallbackInfoReturnable<Boolean> cir){

        Mob self = ((Mob) (Object) this);

        if (self.m_6095_().m_204039_(TinkerTags.EntityTypes.DAMAGE_MODIFIER_BLACKLIST)) {
            ToolStack tool =ToolStack.from(self.m_21205_());
            // The cooldown supplier is fixed at 1.0 and the extra-attack flag is false, so every
            // swing is made as a full one.
            boolean attackSuccess = ToolAttackUtil.attackEntity(tool,self,InteractionHand.MAIN_HAND,pEntity,() -> {return 1.0;},false);
            if (attackSuccess){
                cir.setReturnValue(true);
            }
        }


    }



}
