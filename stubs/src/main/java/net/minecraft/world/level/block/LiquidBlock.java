// Stand-in for Minecraft: a block of a flowing fluid; the fluid is asked for when needed.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public FlowingFluid getFluid() {
        return fluid.get();
    }

    /**
     * Always a still source here; vanilla reads the state's level.
     */
    @Override
    public FluidState m_5888_(BlockState state) {
        return getFluid().m_76068_(false);
    }
}
