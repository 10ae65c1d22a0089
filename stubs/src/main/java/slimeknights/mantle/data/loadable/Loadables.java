// Stand-in for Mantle: registry entries read by id; an unknown id is an error naming the key it was read for.
package slimeknights.mantle.data.loadable;

import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Loadables {
    public static final RegistryLoadable<Fluid> FLUID = new RegistryLoadable<>(ForgeRegistries.FLUIDS, "fluid");
    public static final RegistryLoadable<Item> ITEM = new RegistryLoadable<>(ForgeRegistries.ITEMS, "item");
    public static final RegistryLoadable<SoundEvent> SOUND_EVENT = new RegistryLoadable<>(ForgeRegistries.SOUND_EVENTS, "sound event");
    public static final RegistryLoadable<MobEffect> MOB_EFFECT = new RegistryLoadable<>(ForgeRegistries.MOB_EFFECTS, "mob effect");

    public record RegistryLoadable<T>(ForgeRegistry<T> registry, String name) {
        public T fromKey(ResourceLocation id, String key) {
            T value = id == null ? null : registry.getValue(id);
            if (value == null) {
                throw new JsonSyntaxException("Unknown " + name + " '" + id + "' for '" + key + "'");
            }
            return value;
        }
    }
}
