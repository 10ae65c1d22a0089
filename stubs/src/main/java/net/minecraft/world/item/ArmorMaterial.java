// Stand-in for Minecraft: what armour is made of.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public interface ArmorMaterial {
    String getName();

    SoundEvent getEquipSound();
}
