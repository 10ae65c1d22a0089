// Stand-in for Minecraft: the keys of the creative tabs the mods fill.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities"); // TOOLS_AND_UTILITIES

    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256869_);

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(new ResourceLocation("creative_mode_tab"), new ResourceLocation(name));
    }
}
