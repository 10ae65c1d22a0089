// Stand-in for Minecraft: an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) { // getCompound
        // A negative index throws here, while Minecraft returns an empty compound for it.
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public String m_128778_(int index) { // getString
        return index < size() && get(index) instanceof StringTag tag ? tag.value() : "";
    }

    @Override
    public int getId() {
        return TAG_LIST;
    }
}
