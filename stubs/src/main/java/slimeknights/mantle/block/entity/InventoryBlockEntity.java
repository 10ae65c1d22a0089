// Stand-in for Mantle: a block entity holding item slots.
package slimeknights.mantle.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class InventoryBlockEntity extends BlockEntity {
    private final SimpleContainer items;

    public InventoryBlockEntity(BlockPos pos, BlockState state, int size) {
        super(pos, state);
        items = new SimpleContainer(size);
    }

    public ItemStack m_8020_(int slot) { // getItem
        return items.m_8020_(slot);
    }

    public void m_6836_(int slot, ItemStack stack) { // setItem
        items.m_6836_(slot, stack);
    }
}
