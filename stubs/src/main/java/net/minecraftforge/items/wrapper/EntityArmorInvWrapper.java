// Stand-in for Forge: a mob's armor slots as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class EntityArmorInvWrapper implements IItemHandlerModifiable {
    private final Mob mob;

    /**
     * Takes only a Mob; Forge's wrapper takes any LivingEntity.
     */
    public EntityArmorInvWrapper(Mob mob) {
        this.mob = mob;
    }

    @Override
    public int getSlots() {
        return 4;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return mob.getSlot(slot + 2);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        mob.setSlot(slot + 2, stack);
    }
}
