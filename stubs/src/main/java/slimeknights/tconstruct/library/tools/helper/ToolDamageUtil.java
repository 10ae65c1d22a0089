// Stand-in for Tinkers': damaging (through the tool damage hooks) and repairing tools.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.entity.LivingEntity;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ToolDamageUtil {
    /** Damages the tool by what the modifiers leave of the amount; returns whether it broke. */
    public static boolean damage(ToolStack tool, int amount, LivingEntity holder) {
        for (ModifierEntry entry : tool.getModifierList()) {
            amount = entry.getHook(ModifierHooks.TOOL_DAMAGE).onDamageTool(tool, entry, amount, holder);
        }
        tool.setDamage(tool.getDamage() + amount);
        return tool.isBroken();
    }

    public static void repair(ToolStack tool, int amount) {
        tool.setDamage(tool.getDamage() - amount);
    }
}
