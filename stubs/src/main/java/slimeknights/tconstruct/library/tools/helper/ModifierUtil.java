// Stand-in for Tinkers': modifier helpers.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class ModifierUtil {
    /** Drops a stack where the entity is. */
    public static void dropItem(Entity target, ItemStack stack) {
        if (!stack.m_41619_() && !target.m_9236_().f_46443_) {
            target.m_9236_().m_7967_(new ItemEntity(target.m_9236_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), stack));
        }
    }
}
