// Stand-in for Tinkers' hook: a modifier's lines in the tool's tooltip, and the shared boost lines.
package slimeknights.tconstruct.library.modifiers.hook.display;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;

public interface TooltipModifierHook {
    default void addTooltip(IToolStackView tool, ModifierEntry modifier, Player player, List<Component> tooltip, TooltipKey key, TooltipFlag flag) {
    }

    static void addPercentBoost(Modifier modifier, Component name, float percent, List<Component> tooltip) {
        tooltip.add(Component.m_237113_(String.format("%+.2f%% ", percent * 100)).m_7220_(name));
    }

    /** A stat boost, shown only for a tool in the tag. */
    static void addStatBoost(IToolStackView tool, Modifier modifier, FloatToolStat stat, TagKey<Item> condition, float amount, List<Component> tooltip) {
        if (tool.hasTag(condition)) {
            tooltip.add(Component.m_237113_(String.format("%+.2f ", amount)).m_7220_(stat.getPrefix()));
        }
    }
}
