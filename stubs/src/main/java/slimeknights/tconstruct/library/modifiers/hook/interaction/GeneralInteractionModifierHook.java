// Stand-in for Tinkers' hook: using a tool: the click, each tick of use, letting go, how long it may be used, its animation.
package slimeknights.tconstruct.library.modifiers.hook.interaction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.UseAnim;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface GeneralInteractionModifierHook {
    /** The persistent data key naming the modifier a tool is being used through. */
    ResourceLocation KEY_ACTIVE_MODIFIER = new ResourceLocation("tconstruct", "active_modifier");

    default InteractionResult onToolUse(IToolStackView tool, ModifierEntry modifier, Player player, InteractionHand hand, InteractionSource source) {
        return InteractionResult.PASS;
    }

    default void onUsingTick(IToolStackView tool, ModifierEntry modifier, LivingEntity entity, int timeLeft) {
    }

    default void onStoppedUsing(IToolStackView tool, ModifierEntry modifier, LivingEntity entity, int timeLeft) {
    }

    default int getUseDuration(IToolStackView tool, ModifierEntry modifier) {
        return 0;
    }

    default UseAnim getUseAction(IToolStackView tool, ModifierEntry modifier) {
        return UseAnim.NONE;
    }

    /** The entity starts using the tool through the modifier. */
    static void startUsing(IToolStackView tool, ModifierId modifier, LivingEntity entity, InteractionHand hand) {
        tool.getPersistentData().putString(KEY_ACTIVE_MODIFIER, modifier.toString());
        entity.m_6672_(hand);
    }
}
