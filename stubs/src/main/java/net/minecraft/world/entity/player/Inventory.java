// Stand-in for Minecraft: a player's 36 slots, 4 armour slots and offhand (slot 40); adding merges into like stacks first.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.f_41583_));
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private List<ItemStack> part(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return part(slot).get(index(slot));
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        part(slot).set(index(slot), stack);
    }

    /** Returns whether the whole stack went in; what went in leaves the stack. */
    public boolean m_36054_(ItemStack stack) { // add
        // Merges only into the 36 main slots; Minecraft's add also tries the selected and offhand
        // slots first and puts damaged items only in a free slot.
        for (ItemStack held : items) {
            if (!stack.m_41619_() && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.m_41764_(held.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int slot = 0; slot < items.size() && !stack.m_41619_(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack.split(stack.m_41613_()));
            }
        }
        return stack.m_41619_();
    }
}
