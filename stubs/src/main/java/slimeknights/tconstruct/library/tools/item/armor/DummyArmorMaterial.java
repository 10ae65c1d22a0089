// Stand-in for Tinkers': an armour material that only names the texture or model and the equip sound.
package slimeknights.tconstruct.library.tools.item.armor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorMaterial;

public record DummyArmorMaterial(ResourceLocation name, SoundEvent equipSound) implements ArmorMaterial {
    @Override
    public String getName() {
        return String.valueOf(name);
    }

    @Override
    public SoundEvent getEquipSound() {
        return equipSound;
    }
}
