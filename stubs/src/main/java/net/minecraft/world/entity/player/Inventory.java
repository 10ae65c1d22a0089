// Stand-in for Minecraft: a player's 36 slots and offhand; adding merges into like stacks first.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.f_41583_));
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack m_8020_(int slot) { // getItem
        return items.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) { // setItem
        items.set(slot, stack);
    }

    /** Returns whether the whole stack went in; what went in leaves the stack. */
    public boolean m_36054_(ItemStack stack) { // add
        for (ItemStack held : items) {
            if (stack.m_41619_()) {
                break;
            }
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && Objects.equals(held.getTag(), stack.getTag())) {
                int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.setCount(held.m_41613_() + moved);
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
