// Stand-in for Minecraft: a weapon that shoots ammo, with the ammo it takes.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> f_43005_ = stack -> stack.m_41720_() instanceof ArrowItem; // ARROW_ONLY
    public static final Predicate<ItemStack> f_43006_ = f_43005_.or(stack -> stack.m_41720_() == Items.FIREWORK_ROCKET); // ARROW_OR_FIREWORK

    protected ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    public abstract Predicate<ItemStack> m_6442_(); // getAllSupportedProjectiles
}
