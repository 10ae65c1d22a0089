// Stand-in for Minecraft: the plain bow.
package net.minecraft.world.item;

import java.util.function.Predicate;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        return f_43005_;
    }
}
