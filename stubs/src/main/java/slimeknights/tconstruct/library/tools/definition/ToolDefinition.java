// Stand-in for Tinkers': names the data that defines a tool; its base stats are that data (real Tinkers reads them
// from JSON).
package slimeknights.tconstruct.library.tools.definition;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;

public record ToolDefinition(ResourceLocation id) {
    public static final ToolDefinition EMPTY = new ToolDefinition(new ResourceLocation("tconstruct", "empty"));
    private static final Map<ResourceLocation, Map<FloatToolStat, Float>> STATS = new HashMap<>();

    public static ToolDefinition create(ResourceLocation id) {
        return new ToolDefinition(id);
    }

    public static ToolDefinition create(RegistryObject<?> item) {
        return new ToolDefinition(item.getId());
    }

    public ResourceLocation getId() {
        return id;
    }

    public Map<FloatToolStat, Float> stats() {
        return STATS.computeIfAbsent(id, i -> new LinkedHashMap<>());
    }
}
