/*
 * Turns two melting pan handle cast fragments into one incomplete cast on a seared casting table,
 * and splits an incomplete cast back into its two fragments. Each right-click on a block compares
 * slot 0 of the table's inventory with the stack held in the main hand. When a pair matches, it
 * rewrites slot 0 and the held stack, then cancels the click.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import slimeknights.mantle.block.entity.InventoryBlockEntity;
import slimeknights.tconstruct.smeltery.TinkerSmeltery;

/**
 * Its handler method is an instance method, so it runs only through a registered instance, unlike
 * the static, annotated handlers in this package.
 */
public class CastingTableInteractEvent {

    @SubscribeEvent
    public void onInteractTable(PlayerInteractEvent.RightClickBlock event) {
        // The held stack is read once, before any branch changes the hand, so all three checks
        // below compare against this same snapshot.
        ItemStack itemStack = event.getEntity().m_21120_(InteractionHand.MAIN_HAND);
        BlockState blockState = event.getEntity().m_20193_().m_8055_(event.getPos());
        BlockEntity blockEntity = event.getEntity().m_20193_().m_7702_(event.getPos());

        if (blockState.m_60734_() == TinkerSmeltery.searedTable.get()) {
            // Relies on the block entity at a seared table being an InventoryBlockEntity, since it
            // is cast without a type check.
            if (blockEntity != null) {
                // The fragments combine in either order: fragment 1 on the table with fragment 2
                // in hand, or the reverse in the next check. The held fragment is used up and
                // replaced by the incomplete cast in slot 0.
                if (((InventoryBlockEntity) blockEntity).m_8020_(0).m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_1.get()) && itemStack.m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_2.get())) {
                    ((InventoryBlockEntity) blockEntity).m_6836_(0, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_incomplete.get()));
                    event.getEntity().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                    // Cancelling the click keeps the table's own right-click handling from also
                    // acting on the held stack.
                    event.setCanceled(true);
                }
                if (((InventoryBlockEntity) blockEntity).m_8020_(0).m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_2.get()) && itemStack.m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_1.get())) {
                    ((InventoryBlockEntity) blockEntity).m_6836_(0, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_incomplete.get()));
                    event.getEntity().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                    event.setCanceled(true);
                }
                // These checks are independent ifs, not else-ifs, so this one also runs right
                // after a combine. It is tested against the pre-swap snapshot in itemStack.
                // Splitting puts fragment 1 back on the table and fragment 2 in the hand.
                if (((InventoryBlockEntity) blockEntity).m_8020_(0).m_150930_(TinkersAncientItems.melting_pan_handle_cast_incomplete.get()) && itemStack.m_41619_()) {
                    ((InventoryBlockEntity) blockEntity).m_6836_(0, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_fragment_1.get()));
                    event.getEntity().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_fragment_2.get()));
                    event.setCanceled(true);
                }
            }
        }
    }
}
