// Stand-in for Minecraft: an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { // valueOf
        return new StringTag(value);
    }

    @Override
    public int getId() {
        return TAG_STRING;
    }
}
