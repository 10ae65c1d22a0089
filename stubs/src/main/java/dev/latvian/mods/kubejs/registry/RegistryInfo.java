// Stand-in for KubeJS: a registry scripts add to, with its builder types; what scripts create is registered when
// the registry's RegisterEvent fires.
package dev.latvian.mods.kubejs.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryInfo<T> {
    public static final RegistryInfo<Item> ITEM = new RegistryInfo<>(ForgeRegistries.ITEMS);
    public static final RegistryInfo<Block> BLOCK = new RegistryInfo<>(ForgeRegistries.BLOCKS);
    public static final List<RegistryInfo<?>> ALL = List.of(ITEM, BLOCK);

    public final ForgeRegistry<T> registry;
    public final Map<String, BuilderFactory> types = new LinkedHashMap<>();
    private final List<BuilderBase<? extends T>> objects = new ArrayList<>();

    private RegistryInfo(ForgeRegistry<T> registry) {
        this.registry = registry;
    }

    /**
     * The builder class is dropped here, unlike KubeJS, which keeps it with the type.
     */
    public <B extends BuilderBase<? extends T>> void addType(String type, Class<B> builderType, BuilderFactory factory) {
        types.put(type, factory);
    }

    /** What a startup script's event.create(id, type) does. */
    @SuppressWarnings("unchecked")
    public BuilderBase<? extends T> create(String id, String type) {
        BuilderFactory factory = types.get(type);
        if (factory == null) {
            throw new IllegalArgumentException("Unknown type '" + type + "' for object '" + id + "'");
        }
        BuilderBase<? extends T> builder = (BuilderBase<? extends T>) factory.createBuilder(new ResourceLocation(id));
        objects.add(builder);
        return builder;
    }

    public void registerObjects() {
        objects.forEach(builder -> registry.register(builder.id, builder.createObject()));
        objects.clear();
    }

    public interface BuilderFactory {
        BuilderBase<?> createBuilder(ResourceLocation id);
    }
}
