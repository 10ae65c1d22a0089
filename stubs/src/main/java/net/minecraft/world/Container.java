// Stand-in for Minecraft: slots holding item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    /**
     * A default here; Minecraft leaves removeItemNoUpdate abstract.
     */
    default ItemStack m_8016_(int slot) { // removeItemNoUpdate
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    /**
     * Does nothing here; abstract in Minecraft.
     */
    default void m_6596_() { // setChanged
    }

    default boolean m_7013_(int slot, ItemStack stack) { // canPlaceItem
        return true;
    }

    default void m_5856_(Player player) { // startOpen
    }

    default void m_5785_(Player player) { // stopOpen
    }

    default void m_6211_() { // clearContent
        for (int i = 0; i < m_6643_(); i++) {
            m_6836_(i, ItemStack.f_41583_);
        }
    }
}
