// Stand-in for Tinkers': modifier helpers.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class ModifierUtil {
    /** How far shots spread: none at accuracy 1, more as it falls. */
    public static float getInaccuracy(slimeknights.tconstruct.library.tools.nbt.IToolStackView tool, net.minecraft.world.entity.LivingEntity living) {
        return 3 * (1 / slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook.getModifiedStat(tool, living,
                slimeknights.tconstruct.library.tools.stat.ToolStats.ACCURACY) - 1);
    }

    /** Drops a stack where the entity is. */
    public static void dropItem(Entity target, ItemStack stack) {
        if (!stack.m_41619_() && !target.m_9236_().f_46443_) {
            target.m_9236_().m_7967_(new ItemEntity(target.m_9236_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), stack));
        }
    }
}
