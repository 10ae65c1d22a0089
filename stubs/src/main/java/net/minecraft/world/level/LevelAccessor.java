// Stand-in for Minecraft: a level as blocks and scheduled ticks see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter {
    void m_186469_(BlockPos pos, Fluid fluid, int delay); // scheduleTick
}
