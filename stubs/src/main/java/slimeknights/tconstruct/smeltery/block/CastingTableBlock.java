// Stand-in for Tinkers': a casting table, holding one item on top; using it puts an item on or takes it off.
package slimeknights.tconstruct.smeltery.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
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

    /** Takes out what the table holds, else puts one of the held items on it. */
    @Override
    public InteractionResult use(Level level, BlockPos pos, Player player, InteractionHand hand) {
        InventoryBlockEntity table = (InventoryBlockEntity) level.m_7702_(pos);
        ItemStack held = player.m_21120_(hand);
        if (!table.m_8020_(0).m_41619_()) {
            player.m_150109_().m_36054_(table.m_8020_(0));
            table.m_6836_(0, ItemStack.f_41583_);
        } else if (!held.m_41619_()) {
            table.m_6836_(0, held.m_255036_(1));
            held.m_41774_(1);
        } else {
            return InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new InventoryBlockEntity(pos, state, 1);
    }
}
