// Stand-in for KubeJS: what a startup script configures, then turns into the object it registers.
package dev.latvian.mods.kubejs.registry;

import net.minecraft.resources.ResourceLocation;

public abstract class BuilderBase<T> {
    public final ResourceLocation id;

    public BuilderBase(ResourceLocation id) {
        this.id = id;
    }

    public abstract RegistryInfo getRegistryType();

    public abstract T createObject();
}
