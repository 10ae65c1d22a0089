// Stand-in for Minecraft: an anvil, which falls and gets more damaged.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilBlock extends Block {
    public AnvilBlock() {
        super(BlockBehaviour.Properties.of());
    }

    /** The next more damaged anvil, or null after a damaged one. */
    public static BlockState m_48824_(BlockState state) { // damage
        return state.m_60713_(Blocks.f_50322_) ? Blocks.f_50323_.m_49966_()
                : state.m_60713_(Blocks.f_50323_) ? Blocks.DAMAGED_ANVIL.m_49966_() : null;
    }

    /** What an anvil does on landing: it rings. */
    public void onLand(Level level, BlockPos pos, BlockState state, BlockState replaced, FallingBlockEntity entity) {
        if (!entity.m_20067_()) {
            level.m_6263_(null, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, ANVIL_LAND, net.minecraft.sounds.SoundSource.NEUTRAL, 0.3f, 1f);
        }
    }

    private static final net.minecraft.sounds.SoundEvent ANVIL_LAND = new net.minecraft.sounds.SoundEvent(new net.minecraft.resources.ResourceLocation("block.anvil.land"));
}
