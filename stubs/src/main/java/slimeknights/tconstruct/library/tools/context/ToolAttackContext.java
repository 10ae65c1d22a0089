// Stand-in for Tinkers': who attacks what with a tool.
package slimeknights.tconstruct.library.tools.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record ToolAttackContext(LivingEntity attacker, Player playerAttacker, InteractionHand hand, Entity target, LivingEntity livingTarget,
                                boolean isCritical, float cooldown) {
    public LivingEntity getAttacker() {
        return attacker;
    }

    public Player getPlayerAttacker() {
        return playerAttacker;
    }

    public Entity getTarget() {
        return target;
    }

    public LivingEntity getLivingTarget() {
        return livingTarget;
    }
}
