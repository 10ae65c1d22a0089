// Stand-in for Minecraft: a menu: its slots and moving stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) { // addSlot
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player); // stillValid

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    /**
     * Does nothing here; Minecraft's removed gives back or drops the stack the player is carrying
     * on the cursor.
     */
    public void m_6877_(Player player) { // removed
    }

    /** Moves what it can of the stack into the slots start..end: first onto like stacks, then into empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    // Capped only by the item's own stack size; Minecraft also caps by the slot's
                    // limit.
                    int count = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                    if (count > 0) {
                        held.m_41764_(held.m_41613_() + count);
                        stack.m_41774_(count);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    // Capped by the item's stack size rather than the slot's limit, and the pass
                    // moves on to further empty slots where Minecraft stops after the first.
                    slot.m_269060_(stack.split(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
