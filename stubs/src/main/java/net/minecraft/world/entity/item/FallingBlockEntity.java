// Stand-in for Minecraft: a falling block; on landing it is placed and the block's onLand runs.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    public static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>m_20704_(
            (type, level) -> new FallingBlockEntity(level, BlockPos.ZERO, null), MobCategory.MISC).m_20699_(0.98f, 0.98f).m_20712_("falling_block");
    private final BlockPos startPos;
    private final BlockState blockState;

    public FallingBlockEntity(Level level, BlockPos start, BlockState state) {
        super(TYPE, level);
        this.startPos = start;
        this.blockState = state;
        m_6034_(start.x() + 0.5, start.y(), start.z() + 0.5);
    }

    public BlockPos m_31978_() { // getStartPos
        return startPos;
    }

    public BlockState m_31980_() { // getBlockState
        return blockState;
    }

    /** Lands at the given position: the block is placed, then an anvil's onLand runs. */
    public void land(BlockPos pos) {
        m_6034_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        BlockState replaced = m_9236_().m_8055_(pos);
        // Placed with no checks, whereas Minecraft only places the block where it fits and can
        // survive, and may otherwise drop it as an item.
        m_9236_().m_46597_(pos, blockState);
        // Only anvils get onLand here; Minecraft calls onLand for any block that is Fallable.
        if (blockState.m_60734_() instanceof AnvilBlock anvil) {
            anvil.onLand(m_9236_(), pos, blockState, replaced, this);
        }
        m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
