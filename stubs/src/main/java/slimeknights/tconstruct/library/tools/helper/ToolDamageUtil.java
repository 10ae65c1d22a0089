// Stand-in for Tinkers': damaging (through the tool damage hooks) and repairing tools.
package slimeknights.tconstruct.library.tools.helper;

import host.Seen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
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

    /** Damages the tool; a break is only seen, so it is recorded. */
    public static boolean damageAnimated(IToolStackView tool, int amount, LivingEntity holder, InteractionHand hand) {
        boolean broke = damage((ToolStack) tool, amount, holder);
        if (broke) {
            Seen.add("tool broke", holder, hand);
        }
        return broke;
    }

    public static boolean damageAnimated(IToolStackView tool, int amount, LivingEntity holder) {
        return damageAnimated(tool, amount, holder, InteractionHand.MAIN_HAND);
    }

    public static void repair(ToolStack tool, int amount) {
        tool.setDamage(tool.getDamage() - amount);
    }
}
