/*
 * Defines a block whose only state property is the WATERLOGGED flag, and its default state has the
 * flag false. On placement the flag is set only when the fluid at the target position has exactly
 * the type Fluids.f_76193_. While the flag is set, the block reports a fluid state from that
 * fluid, and every neighbour update schedules a tick of it at the block's own position; otherwise
 * the inherited fluid state is used. The block renders as a model and uses one fixed shape for
 * every state.
 */
package com.evlavan.tinkersancient.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("deprecation")
public class HeavyCoreBlock extends Block {



    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;



    public HeavyCoreBlock(Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    public @NotNull RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public @NotNull VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The shape is fixed and does not depend on the state: it spans 4 to 12 on x and z and 0
        // to 8 on y.
        return Block.m_49796_(4D, 0D, 4D, 12D, 8D, 12D);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // WATERLOGGED has to be added here so that the constructor's default state and the
        // placement state can set it.
        pBuilder.m_61104_(WATERLOGGED);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Level level = pContext.m_43725_();
        // Any other fluid, or no fluid, leaves the flag false.
        return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(level.m_6425_(blockpos).m_76152_() == Fluids.f_76193_));
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // pState is returned unchanged, so a neighbour change never alters the flag; it only
            // schedules the fluid tick.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return pState;
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

}
