// Stand-in for Tinkers': a liquid block that gives what is in it an effect.
package slimeknights.tconstruct.fluids.block;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class MobEffectLiquidBlock extends LiquidBlock {
    /**
     * This stub only stores the effect; the Tinkers' block gives it to living entities inside it.
     */
    public final Supplier<MobEffectInstance> effect;

    public MobEffectLiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties, Supplier<MobEffectInstance> effect) {
        super(fluid, properties);
        this.effect = effect;
    }
}
