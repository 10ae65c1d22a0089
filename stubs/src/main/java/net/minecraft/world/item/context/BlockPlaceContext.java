// Stand-in for Minecraft: placing a block: in the clicked place when it can be replaced (air, a liquid), else above it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.hand(), context.clickedPos());
    }

    @Override
    public BlockPos m_8083_() {
        BlockState clicked = m_43725_().m_8055_(clickedPos());
        return clicked.m_60795_() || clicked.m_60734_() instanceof LiquidBlock ? clickedPos() : clickedPos().m_7494_();
    }
}
