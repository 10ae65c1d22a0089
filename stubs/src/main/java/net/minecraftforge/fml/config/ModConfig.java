// Stand-in for Forge's loader: a registered config and its file.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public enum Type { COMMON, CLIENT, SERVER }
}
