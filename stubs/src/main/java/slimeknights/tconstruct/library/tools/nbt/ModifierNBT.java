// Stand-in for Tinkers': a tool's modifiers.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import net.minecraft.tags.TagKey;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;

public record ModifierNBT(List<ModifierEntry> getModifiers) implements Iterable<ModifierEntry> {
    @Override
    public java.util.Iterator<ModifierEntry> iterator() {
        return getModifiers.iterator();
    }

    public boolean has(TagKey<Modifier> tag) {
        return getModifiers.stream().anyMatch(entry -> tag.contains(entry.getId()));
    }
}
