// Stand-in for Minecraft: an NBT compound, named values.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class CompoundTag implements Tag {
    private static final Map<Class<?>, Integer> IDS = Map.of(Byte.class, 1, Boolean.class, 1, Integer.class, 3, Long.class, 4,
            Float.class, 5, StringTag.class, 8, ListTag.class, 9, CompoundTag.class, 10);
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public int getId() {
        return TAG_COMPOUND;
    }

    public void m_128365_(String key, Tag value) { // put
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, new StringTag(value));
    }

    public void m_128344_(String key, byte value) { // putByte
        values.put(key, value);
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void m_128356_(String key, long value) { // putLong
        values.put(key, value);
    }

    public void m_128350_(String key, float value) { // putFloat
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        // A boolean is kept as a Boolean, unlike Minecraft, which stores a byte tag. After a write
        // and a read it comes back as a Byte, so the read compound no longer equals the one that
        // was written.
        values.put(key, value);
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public boolean m_128425_(String key, int type) { // contains, of a type
        // A type of 99 matches nothing here, unlike Minecraft, where it matches any numeric tag.
        return values.containsKey(key) && IDS.get(values.get(key).getClass()) == type;
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean m_128456_() { // isEmpty
        return values.isEmpty();
    }

    public boolean m_128471_(String key) { // getBoolean
        return values.get(key) instanceof Boolean b ? b : m_128445_(key) != 0;
    }

    public byte m_128445_(String key) { // getByte
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public int m_128451_(String key) { // getInt
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) { // getLong
        return values.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public float m_128457_(String key) { // getFloat
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public String getString(String key) {
        return values.get(key) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) { // getList
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Only nested compounds are copied, so the copy and the original share any list, unlike
        // Minecraft, which copies every tag.
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    /** Binary form: each entry as its type id, name and value; 0 ends the compound. */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeByte(IDS.get(entry.getValue().getClass()));
            out.writeUTF(entry.getKey());
            writeValue(out, entry.getValue());
        }
        out.writeByte(0);
    }

    private static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof Boolean b) {
            out.writeByte(b ? 1 : 0);
        } else if (value instanceof Byte b) {
            out.writeByte(b);
        } else if (value instanceof Integer i) {
            out.writeInt(i);
        } else if (value instanceof Long l) {
            out.writeLong(l);
        } else if (value instanceof Float f) {
            out.writeFloat(f);
        } else if (value instanceof StringTag s) {
            out.writeUTF(s.value());
        } else if (value instanceof CompoundTag c) {
            c.write(out);
        } else {
            ListTag list = (ListTag) value;
            out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
            out.writeInt(list.size());
            for (Tag tag : list) {
                writeValue(out, tag);
            }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, readValue(in, type));
        }
        return tag;
    }

    private static Object readValue(DataInput in, int type) throws IOException {
        return switch (type) {
            case 1 -> in.readByte();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case TAG_STRING -> new StringTag(in.readUTF());
            case TAG_COMPOUND -> read(in);
            case TAG_LIST -> {
                int elementType = in.readByte();
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add((Tag) readValue(in, elementType));
                }
                yield list;
            }
            // Short, double and array tags end up here as unknown, unlike Minecraft, which reads
            // them.
            default -> throw new IOException("Unknown tag type " + type);
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
