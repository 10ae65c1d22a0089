// Stand-in for Minecraft: a sound, named by its id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
        return new SoundEvent(location);
    }

    public ResourceLocation m_11660_() { // getLocation
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
