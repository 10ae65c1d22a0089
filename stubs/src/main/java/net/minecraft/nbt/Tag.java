// Stand-in for Minecraft: an NBT value, with the type ids the mods test for.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    int getId();
}
