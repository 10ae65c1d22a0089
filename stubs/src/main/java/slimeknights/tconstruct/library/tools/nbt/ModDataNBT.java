// Stand-in for Tinkers': data modifiers keep on a tool, by key, and the extra modifier slots; written into the tool's NBT.
package slimeknights.tconstruct.library.tools.nbt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import slimeknights.tconstruct.library.tools.SlotType;

public record ModDataNBT(CompoundTag data) {
    public boolean contains(ResourceLocation key, int type) {
        return data.m_128425_(key.toString(), type);
    }

    public int getInt(ResourceLocation key) {
        return data.m_128451_(key.toString());
    }

    public void putInt(ResourceLocation key, int value) {
        data.m_128405_(key.toString(), value);
    }

    public float getFloat(ResourceLocation key) {
        return data.m_128457_(key.toString());
    }

    public void putFloat(ResourceLocation key, float value) {
        data.m_128350_(key.toString(), value);
    }

    public boolean getBoolean(ResourceLocation key) {
        return data.m_128471_(key.toString());
    }

    public void putBoolean(ResourceLocation key, boolean value) {
        data.m_128379_(key.toString(), value);
    }

    public String getString(ResourceLocation key) {
        return data.getString(key.toString());
    }

    public void putString(ResourceLocation key, String value) {
        data.putString(key.toString(), value);
    }

    public net.minecraft.nbt.CompoundTag getCompound(ResourceLocation key) {
        return data.m_128469_(key.toString());
    }

    public void put(ResourceLocation key, net.minecraft.nbt.Tag tag) {
        data.m_128365_(key.toString(), tag);
    }

    public void remove(ResourceLocation key) {
        data.remove(key.toString());
    }

    public int getSlots(SlotType type) {
        return data.m_128469_("slots").m_128451_(type.name());
    }

    public void addSlots(SlotType type, int count) {
        CompoundTag slots = data.m_128469_("slots");
        slots.m_128405_(type.name(), slots.m_128451_(type.name()) + count);
        data.m_128365_("slots", slots);
    }
}
