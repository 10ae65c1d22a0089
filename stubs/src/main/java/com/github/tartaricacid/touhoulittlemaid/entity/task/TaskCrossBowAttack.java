// Stand-in for Touhou Little Maid: the crossbow task with its plain answers for vanilla crossbows; its brain
// behaviours are TLM's own and out of this stand-in, so the lists start empty for others to add to.
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import java.util.ArrayList;
import java.util.List;

import com.github.tartaricacid.touhoulittlemaid.api.task.IRangedAttackTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public class TaskCrossBowAttack implements IRangedAttackTask {
    public boolean hasCrossBow(EntityMaid maid) {
        return maid.m_21205_().m_41720_() instanceof CrossbowItem;
    }

    public List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid) {
        return new ArrayList<>();
    }

    public List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createRideBrainTasks(EntityMaid maid) {
        return new ArrayList<>();
    }

    public boolean hasArrow(EntityMaid maid) {
        return !maid.m_6298_(maid.m_21205_()).m_41619_();
    }

    public boolean isWeapon(EntityMaid maid, ItemStack stack) {
        return stack.m_41720_() instanceof CrossbowItem;
    }

    /** The vanilla crossbow shot: an arrow from the backpack at the target. */
    @Override
    public void performRangedAttack(EntityMaid shooter, LivingEntity target, float distanceFactor) {
        new TaskBowAttack().performRangedAttack(shooter, target, distanceFactor);
    }
}
