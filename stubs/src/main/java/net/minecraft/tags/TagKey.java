// Stand-in for Minecraft: a tag, with the members the loaded data gives it.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    /**
     * Members live in a static map here; Minecraft's TagKey holds none.
     */
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new HashMap<>();

    public static <T> TagKey<T> create(String registry, String location) {
        return new TagKey<>(new ResourceLocation(registry), new ResourceLocation(location));
    }

    public void add(Object member) {
        MEMBERS.computeIfAbsent(this, t -> new HashSet<>()).add(member);
    }

    public boolean contains(Object member) {
        return MEMBERS.getOrDefault(this, Set.of()).contains(member);
    }
}
