// Stand-in for Tinkers': an item lying in a level that nothing destroys.
package slimeknights.tconstruct.library.tools;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IndestructibleItemEntity extends ItemEntity {
    public IndestructibleItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
