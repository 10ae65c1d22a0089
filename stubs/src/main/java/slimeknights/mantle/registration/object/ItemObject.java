// Stand-in for Mantle: a registered item, looked up by id.
package slimeknights.mantle.registration.object;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemObject<T extends ItemLike>(ResourceLocation id) implements Supplier<T>, ItemLike {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) ForgeRegistries.ITEMS.getValue(id);
    }

    @Override
    public Item m_5456_() {
        return get().m_5456_();
    }
}
