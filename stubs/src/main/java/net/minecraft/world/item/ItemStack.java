// Stand-in for Minecraft: a count of an item, with its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { // getItem
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() { // isEmpty
        return item == null || count <= 0;
    }

    public int m_41613_() { // getCount
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) { // shrink
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, count));
        part.tag = tag;
        count -= part.count;
        return part;
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public CompoundTag getTag() {
        return tag;
    }

    public InteractionResult useOn(UseOnContext context) {
        return m_41619_() ? InteractionResult.PASS : item.m_6225_(context);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + item;
    }
}
