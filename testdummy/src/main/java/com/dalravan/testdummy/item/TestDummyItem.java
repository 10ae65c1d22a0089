/*
 * Spawns a TestDummyEntity when the item is used on a block, provided two stacked target positions
 * both pass the m_60795_ check. The dummy's yaw is set to the user's yaw plus 180, and one item is
 * taken from the stack unless the user's m_7500_ is true.
 */
package com.dalravan.testdummy.item;

import com.dalravan.testdummy.entity.ModEntities;
import com.dalravan.testdummy.entity.TestDummyEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * 测试假人物品 - 右键放置实体
 */
public class TestDummyItem extends Item {

    public TestDummyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        if (!level.f_46443_) {
            BlockPos clickedPos = context.m_8083_().m_7494_();

            // 检查放置位置及其上方是否为空气
            if (level.m_8055_(clickedPos).m_60795_() &&
                    level.m_8055_(clickedPos.m_7494_()).m_60795_()) {

                TestDummyEntity dummy = new TestDummyEntity(
                    ModEntities.TEST_DUMMY.get(), level);
                // Adding 0.5 to the first and third coordinates centres the dummy on the block:
                // position 10, 64, -3 gives 10.5, 64, -2.5.
                dummy.m_6034_(clickedPos.m_123341_() + 0.5, clickedPos.m_123342_(),
                           clickedPos.m_123343_() + 0.5);

                // 设置朝向
                if (context.m_43723_() != null) {
                    // Adding 180 reverses the user's yaw, so 30 becomes 210; with no player, the
                    // dummy keeps its initial yaw.
                    dummy.m_146922_(context.m_43723_().m_146908_() + 180);
                }

                level.m_7967_(dummy);

                // 消耗物品
                if (context.m_43723_() != null && !context.m_43723_().m_7500_()) {
                    context.m_43722_().m_41774_(1);
                }

                return InteractionResult.SUCCESS;
            }
        }

        // Also reached when f_46443_ is set or the position check fails; no entity is spawned in
        // those cases.
        return InteractionResult.CONSUME;
    }
}
