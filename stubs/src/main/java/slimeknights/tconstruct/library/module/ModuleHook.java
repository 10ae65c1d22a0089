// Stand-in for Tinkers': a hook modules can answer, with the answer used when none does.
package slimeknights.tconstruct.library.module;

import net.minecraft.resources.ResourceLocation;

public record ModuleHook<T>(ResourceLocation name, Class<T> filter, T defaultInstance) {
}
