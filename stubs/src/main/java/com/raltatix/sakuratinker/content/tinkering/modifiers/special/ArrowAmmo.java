// Stand-in for Sakura Tinker: a launcher modifier that shoots Tinkers' arrows from a player's inventory; a shot damages
// the arrow instead of using it up.
package com.raltatix.sakuratinker.content.tinkering.modifiers.special;

import java.util.function.Predicate;

import com.raltatix.sakuratinker.library.tinkering.tools.item.ModifiableArrowItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ArrowAmmo extends Modifier implements BowAmmoModifierHook {
    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.BOW_AMMO);
    }

    private ItemStack getValidArrowStack(ItemStack stack) {
        return stack.m_41720_() instanceof ModifiableArrowItem && !ToolStack.from(stack).isBroken() ? stack : ItemStack.f_41583_;
    }

    @Override
    public ItemStack findAmmo(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack standardAmmo, Predicate<ItemStack> predicate) {
        if (shooter instanceof Player player) {
            for (ItemStack stack : player.m_150109_().items) {
                if (!getValidArrowStack(stack).m_41619_()) {
                    return stack;
                }
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void shrinkAmmo(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack ammo, int needed) {
        if (shooter instanceof Player) {
            ToolDamageUtil.damageAnimated(ToolStack.from(ammo), needed, shooter);
        }
    }
}
