// Stand-in for Minecraft: a container of a fixed size; adding merges into like stacks, then fills empty slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    public SimpleContainer(ItemStack... stacks) {
        items = new ArrayList<>(List.of(stacks));
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Stores the stack as given and does not cut its count down to the container's maximum
        // stack size, as Minecraft does.
        items.set(slot, stack);
        m_6596_();
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    /** Returns what did not fit. */
    public ItemStack m_19173_(ItemStack stack) { // addItem
        ItemStack rest = stack.m_41777_();
        for (ItemStack held : items) {
            if (!rest.m_41619_() && !held.m_41619_() && ItemStack.m_150942_(held, rest)) {
                int moved = Math.min(rest.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.m_41764_(held.m_41613_() + moved);
                rest.m_41774_(moved);
            }
        }
        for (int slot = 0; slot < items.size() && !rest.m_41619_(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, rest.split(rest.m_41613_()));
            }
        }
        m_6596_();
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public boolean m_19183_(ItemStack stack) { // canAddItem
        return items.stream().anyMatch(held -> held.m_41619_()
                || (ItemStack.m_150942_(held, stack) && held.m_41613_() < held.getMaxStackSize()));
    }
}
