// Stand-in for Tinkers' hook: a modifier may provide a launcher's ammo; the statics find, check and use up ammo:
// a modifier's first, else the holder's own projectile for the launcher.
package slimeknights.tconstruct.library.modifiers.hook.ranged;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface BowAmmoModifierHook {
    default ItemStack findAmmo(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack standardAmmo, Predicate<ItemStack> ammoPredicate) {
        return ItemStack.f_41583_;
    }

    default void shrinkAmmo(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack ammo, int needed) {
        ammo.m_41774_(needed);
    }

    static ItemStack getAmmo(IToolStackView tool, ItemStack bow, LivingEntity living, Predicate<ItemStack> predicate) {
        ItemStack standard = living.m_6298_(bow);
        for (ModifierEntry entry : tool.getModifierList()) {
            ItemStack ammo = entry.getHook(ModifierHooks.BOW_AMMO).findAmmo(tool, entry, living, standard, predicate);
            if (!ammo.m_41619_()) {
                return ammo;
            }
        }
        return predicate.test(standard) ? standard : ItemStack.f_41583_;
    }

    static boolean hasAmmo(IToolStackView tool, ItemStack bow, LivingEntity living, Predicate<ItemStack> predicate) {
        return !getAmmo(tool, bow, living, predicate).m_41619_();
    }

    /** Takes one shot's ammo: the modifier that found it uses it up, else the stack shrinks; returns what is shot. */
    static ItemStack consumeAmmo(IToolStackView tool, ItemStack bow, LivingEntity living, Player player, Predicate<ItemStack> predicate) {
        ItemStack standard = living.m_6298_(bow);
        for (ModifierEntry entry : tool.getModifierList()) {
            ItemStack ammo = entry.getHook(ModifierHooks.BOW_AMMO).findAmmo(tool, entry, living, standard, predicate);
            if (!ammo.m_41619_()) {
                ItemStack shot = ammo.m_255036_(1);
                entry.getHook(ModifierHooks.BOW_AMMO).shrinkAmmo(tool, entry, living, ammo, 1);
                return shot;
            }
        }
        return predicate.test(standard) ? standard.split(1) : ItemStack.f_41583_;
    }
}
