/*
 * Makes SakuraTinker's arrow-ammo modifier work for Touhou Little Maid maids by using the maid's
 * available inventory. The findAmmo hook runs at the start of that method: for a maid it returns
 * the first valid arrow stack found in that inventory, and in every other case the original lookup
 * runs. The shrinkAmmo hook also runs at the start, spending a maid's ammo as durability on a
 * modifiable arrow. That hook never cancels, so the original shrinkAmmo body still runs after it.
 * Other shooters pass through both hooks unchanged.
 */
package com.telvivo.maidusetconstruct.mixin.sakuratinker;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.raltatix.sakuratinker.content.tinkering.modifiers.special.ArrowAmmo;
import com.raltatix.sakuratinker.library.tinkering.tools.item.ModifiableArrowItem;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mixin(ArrowAmmo.class)
public abstract class ArrowAmmoMixin {
    // Body is replaced by the target's implementation at runtime
    @Shadow(remap = false)
    private ItemStack getValidArrowStack(ItemStack stack) {
        return ItemStack.f_41583_;
    }

    @Inject(method = "findAmmo", at = @At("HEAD"), cancellable = true, remap = false)
    protected void findAmmomixin (IToolStackView tool, ModifierEntry modifiers, LivingEntity livingEntity, ItemStack itemStack, Predicate<ItemStack> predicate, CallbackInfoReturnable<ItemStack> cir) {
        if (livingEntity instanceof EntityMaid maid) {
            CombinedInvWrapper handler = maid.getAvailableInv(true);
            ItemStack res = ItemStack.f_41583_;
            if (res.m_41619_()) {
                // Slots are scanned in index order, and the search stops at the first stack that
                // getValidArrowStack returns as non-empty, so an earlier slot wins over a later
                // one.
                for(int i = 0; i < handler.getSlots(); ++i) {
                    ItemStack stack = getValidArrowStack(handler.getStackInSlot(i));
                    if (!stack.m_41619_()) {
                        res = stack;
                        break;
                    }
                }
            }
            // The original method is cancelled only when an arrow was found; if no slot holds a
            // valid arrow, the original findAmmo runs as usual.
            if (!res.m_41619_()) {
                cir.setReturnValue(res);
            }
        }

    }

    @Inject(method = "shrinkAmmo", at = @At("HEAD"), remap = false)
    protected void shrinkAmmo(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack ammo, int needed, CallbackInfo ci) {
        if (shooter instanceof EntityMaid maid) {
            CombinedInvWrapper handler = maid.getAvailableInv(true);
            // Only modifiable arrows are handled here; any other ammo item gets no extra effect
            // from this hook.
            if (ammo.m_41720_() instanceof ModifiableArrowItem) {
                // With a stack of several arrows, the damage lands on the first slot holding the
                // same item whose tool is not broken, and the method then returns. If every
                // matching slot is broken or no slot matches, nothing is damaged.
                if (ammo.m_41613_() > 1) {
                    // Damage the first unbroken matching arrow in the maid's inventory instead
                    ItemStack arrow = ammo.m_41777_();
                    // The single-count copy is used only to compare its item against each slot's
                    // item.
                    arrow.m_41764_(1);
                    for (int i = 0; i < handler.getSlots(); ++i) {
                        ItemStack slotStack = handler.getStackInSlot(i);

                        if (arrow.m_41720_() == slotStack.m_41720_()) {
                            if (!ToolStack.from(slotStack).isBroken()) {
                                IToolStackView arrowTool = ToolStack.from(slotStack);
                                ToolDamageUtil.damageAnimated(arrowTool, needed, shooter);
                                return;
                            }
                        }
                    }
                }else {
                    // A single arrow (count 1 or less) takes the damage on the passed stack
                    // itself.
                    IToolStackView arrowTool = ToolStack.from(ammo);
                    ToolDamageUtil.damageAnimated(arrowTool, needed, shooter);
                }

            }
        }
    }


}
