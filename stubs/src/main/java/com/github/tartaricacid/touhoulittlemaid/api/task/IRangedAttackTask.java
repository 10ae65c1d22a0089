// Stand-in for Touhou Little Maid: a maid task that attacks from afar.
package com.github.tartaricacid.touhoulittlemaid.api.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.LivingEntity;

public interface IRangedAttackTask {
    void performRangedAttack(EntityMaid shooter, LivingEntity target, float distanceFactor);
}
