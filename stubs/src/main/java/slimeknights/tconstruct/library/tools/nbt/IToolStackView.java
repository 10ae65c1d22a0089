// Stand-in for Tinkers': what modifiers may read and change of a tool.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;

public interface IToolStackView {
    Item getItem();

    ToolDefinition getDefinition();

    ModDataNBT getPersistentData();

    List<ModifierEntry> getModifierList();

    int getModifierLevel(Modifier modifier);

    StatsNBT getStats();

    float getMultiplier(FloatToolStat stat);

    MaterialVariant getMaterial(int index);

    int getDamage();

    boolean isBroken();

    default boolean hasTag(TagKey<Item> tag) {
        return tag.contains(getItem());
    }
}
