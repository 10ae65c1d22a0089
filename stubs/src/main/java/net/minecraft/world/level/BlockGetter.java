// Stand-in for Minecraft: where blocks, block entities and fluids can be read.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos); // getBlockState

    BlockEntity m_7702_(BlockPos pos); // getBlockEntity

    FluidState m_6425_(BlockPos pos); // getFluidState
}
