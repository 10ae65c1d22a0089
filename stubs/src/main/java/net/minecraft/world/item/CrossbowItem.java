// Stand-in for Minecraft: the plain crossbow.
package net.minecraft.world.item;

import java.util.function.Predicate;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        // Minecraft gives arrows only here; rockets count only as held ammo.
        return f_43006_;
    }
}
