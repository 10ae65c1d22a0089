/*
 * Lets a maid entity use Tinkers' Construct tools by injecting into three EntityMaid methods.
 * canUseShield is decided from the off-hand tool's cooldown, broken state and blocking modifier.
 * hurt starts the tool's blocking use on the off hand at the point where the maid would start
 * using an item. aiStep first runs m_41666_ on every non-empty stack across hands, armour and
 * backpack, then lets the parent aiStep run; the shadowed wrappers and backpack getter are only
 * read here.
 */
package com.telvivo.maidusetconstruct.mixin;

import com.github.tartaricacid.touhoulittlemaid.api.entity.IMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.tools.TinkerModifiers;

@Mixin(value = EntityMaid.class)
public abstract class EntityMaidMixin extends TamableAnimal implements CrossbowAttackMob, IMaid {

    /**
     * Exists only to satisfy the TamableAnimal constructor; a mixin class is never instantiated
     * itself, its members are merged into EntityMaid.
     */
    protected EntityMaidMixin(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType,pLevel);
    }

    @Shadow(remap = false)
    public abstract CombinedInvWrapper getAvailableBackpackInv();
    @Shadow(remap = false) @Final
    private EntityHandsInvWrapper   handsInvWrapper;


    @Shadow(remap = false) @Final
    private EntityArmorInvWrapper armorInvWrapper;


    /**
     * Runs at HEAD, so it decides before the original body. Any item on cooldown answers false,
     * not only Tinkers' tools. A broken IModifiable tool answers false, and an unbroken one
     * answers true only with a blocking level above zero. An item that is neither on cooldown nor
     * IModifiable leaves cir untouched, so the original canUseShield logic decides.
     */
    @Inject(method = "canUseShield",at = @At(value = "HEAD"),cancellable = true,remap = false)
    private void canUseShieldMixin(CallbackInfoReturnable<Boolean> cir){
        ItemStack offhandItem = this.m_21206_();
        if (((EntityMaid) (Object) this).getCooldowns().m_41519_(offhandItem.m_41720_())) {
            cir.setReturnValue(false);
            // Returning here keeps the later checks from overwriting the false already set.
            return;
        }
        if (offhandItem.m_41720_() instanceof IModifiable){
         ToolStack tool = ToolStack.from(offhandItem);
            if (tool.isBroken()){
                cir.setReturnValue(false);
                return;
            }
            cir.setReturnValue(tool.getModifierLevel(TinkerModifiers.blocking.getId()) > 0);
        }
    }

    /**
     * Injected just before the call to startUsingItem inside hurt. It never cancels, so the
     * original call still follows, and a non-IModifiable off-hand item gets only the original
     * behaviour.
     */
    @Inject(method = "hurt",at = @At(value = "INVOKE",target = "Lcom/github/tartaricacid/touhoulittlemaid/entity/passive/EntityMaid;startUsingItem(Lnet/minecraft/world/InteractionHand;)V"),cancellable = true)
    private  void hurtMixin(DamageSource pSource, float pAmount,CallbackInfoReturnable<Boolean> cir){
        if (this.m_21206_().m_41720_() instanceof IModifiable) {GeneralInteractionModifierHook.startUsing(ToolStack.from(this.m_21206_()), TinkerModifiers.blocking.getId(),this,InteractionHand.OFF_HAND);}

    }

    // tick every held, worn and backpack item like a player inventory would
    @Inject(method = "aiStep", at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/TamableAnimal;aiStep()V"))
    public void aistepMixin(CallbackInfo ci){
        // A new CombinedInvWrapper is built each tick, so i runs over the hand slots first, then
        // armour, then whatever backpack slots getAvailableBackpackInv returns at that moment.
        CombinedInvWrapper handler = new CombinedInvWrapper(this.handsInvWrapper, this.armorInvWrapper, this.getAvailableBackpackInv());

        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.m_41619_()) {
                // The combined index is passed as the slot, and the flag is true only for index 0,
                // the first slot of handsInvWrapper.
                stack.m_41666_(((EntityMaid) (Object) this).m_9236_(), ((EntityMaid) (Object) this), i, i == 0);
            }

        }
    }

}
