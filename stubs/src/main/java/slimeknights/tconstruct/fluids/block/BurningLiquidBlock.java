// Stand-in for Tinkers': a liquid block that sets what is in it on fire.
package slimeknights.tconstruct.fluids.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class BurningLiquidBlock extends LiquidBlock {
    /**
     * This stub only stores burnTime and damage; the Tinkers' block sets entities inside it on
     * fire and hurts them.
     */
    public final int burnTime;
    public final float damage;

    public BurningLiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties, int burnTime, float damage) {
        super(fluid, properties);
        this.burnTime = burnTime;
        this.damage = damage;
    }
}
