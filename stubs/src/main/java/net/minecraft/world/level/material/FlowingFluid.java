// Stand-in for Minecraft: a fluid that flows (has a source and a flowing form).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) { // getSource
        return new FluidState(this, falling);
    }

    public int m_6718_(LevelAccessor level) { // getTickDelay
        return 5;
    }
}
