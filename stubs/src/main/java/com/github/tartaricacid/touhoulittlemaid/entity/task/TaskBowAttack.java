// Stand-in for Touhou Little Maid: the bow task with its plain answers for vanilla bows: the shot takes an arrow from
// the backpack and shoots it at the target.
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IRangedAttackTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

public class TaskBowAttack implements IRangedAttackTask {
    public boolean hasBow(EntityMaid maid) {
        return maid.m_21205_().m_41720_() instanceof BowItem;
    }

    public boolean isWeapon(EntityMaid maid, ItemStack stack) {
        return stack.m_41720_() instanceof BowItem;
    }

    public boolean hasArrow(EntityMaid maid) {
        return findArrow(maid) >= 0;
    }

    protected int findArrow(EntityMaid maid) {
        for (int i = 0; i < maid.getMaidInv().getSlots(); i++) {
            if (maid.getMaidInv().getStackInSlot(i).m_41720_() instanceof ArrowItem) {
                return i;
            }
        }
        return -1;
    }

    protected AbstractArrow getArrow(EntityMaid maid, float power) {
        int slot = findArrow(maid);
        if (slot < 0) {
            return null;
        }
        ItemStack arrow = maid.getMaidInv().getStackInSlot(slot);
        AbstractArrow entity = ((ArrowItem) arrow.m_41720_()).m_6394_(maid.m_9236_(), arrow, maid);
        arrow.m_41774_(1);
        return entity;
    }

    @Override
    public void performRangedAttack(EntityMaid shooter, LivingEntity target, float distanceFactor) {
        AbstractArrow arrow = getArrow(shooter, distanceFactor);
        if (arrow != null) {
            arrow.m_6686_(target.m_20185_() - shooter.m_20185_(), target.m_20188_() - arrow.m_20186_(), target.m_20189_() - shooter.m_20189_(), 1.6f, 1f);
            shooter.m_9236_().m_7967_(arrow);
            shooter.m_5496_(SoundEvents.f_12382_, 1.0f, 1.0f);
        }
    }
}
