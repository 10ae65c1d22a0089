// Stand-in for Tinkers': a casting table, holding one item on top.
package slimeknights.tconstruct.smeltery.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import slimeknights.mantle.block.entity.InventoryBlockEntity;

public class CastingTableBlock extends Block implements EntityBlock {
    public CastingTableBlock() {
        super(BlockBehaviour.Properties.of());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new InventoryBlockEntity(pos, state, 1);
    }
}
