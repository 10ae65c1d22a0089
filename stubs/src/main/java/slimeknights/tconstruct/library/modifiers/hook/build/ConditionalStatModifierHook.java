// Stand-in for Tinkers' hook: a stat as it stands for an entity now; getModifiedStat asks every modifier in turn.
package slimeknights.tconstruct.library.modifiers.hook.build;

import net.minecraft.world.entity.LivingEntity;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;

public interface ConditionalStatModifierHook {
    default float modifyStat(IToolStackView tool, ModifierEntry modifier, LivingEntity living, FloatToolStat stat, float baseValue, float multiplier) {
        return baseValue;
    }

    static float getModifiedStat(IToolStackView tool, LivingEntity living, FloatToolStat stat) {
        return getModifiedStat(tool, living, stat, tool.getStats().get(stat));
    }

    static float getModifiedStat(IToolStackView tool, LivingEntity living, FloatToolStat stat, float value) {
        float multiplier = tool.getMultiplier(stat);
        for (ModifierEntry entry : tool.getModifierList()) {
            value = entry.getHook(ModifierHooks.CONDITIONAL_STAT).modifyStat(tool, entry, living, stat, value, multiplier);
        }
        return value;
    }
}
