// Stand-in for Tinkers': attacks with tools, through the modifiers' melee hooks.
package slimeknights.tconstruct.library.tools.helper;

import java.util.function.DoubleSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public class ToolAttackUtil {
    /**
     * Hits the target with the tool: the attack damage stat through each modifier's melee damage (scaled by the
     * cooldown), knockback through beforeMeleeHit, then afterMeleeHit and one point of tool damage on a hit.
     */
    public static boolean attackEntity(IToolStackView tool, LivingEntity attacker, InteractionHand hand, Entity target,
                                       DoubleSupplier cooldownFunction, boolean isExtraAttack) {
        // isExtraAttack is never read here; Tinkers' attack does use it.
        if (tool.isBroken()) {
            return false;
        }
        Player player = attacker instanceof Player p ? p : null;
        float cooldown = (float) cooldownFunction.getAsDouble();
        ToolAttackContext context = new ToolAttackContext(attacker, player, hand, target, target instanceof LivingEntity living ? living : null,
                false, cooldown);
        float baseDamage = tool.getStats().get(ToolStats.ATTACK_DAMAGE), damage = baseDamage;
        for (ModifierEntry entry : tool.getModifierList()) {
            damage = entry.getHook(ModifierHooks.MELEE_DAMAGE).getMeleeDamage(tool, entry, context, baseDamage, damage);
        }
        // No critical hit is worked out here, unlike in Tinkers and vanilla.
        damage *= 0.2f + cooldown * cooldown * 0.8f;
        float knockback = 0.4f;
        for (ModifierEntry entry : tool.getModifierList()) {
            knockback = entry.getHook(ModifierHooks.MELEE_HIT).beforeMeleeHit(tool, entry, context, damage, 0.4f, knockback);
        }
        DamageSource source = player != null ? attacker.m_269291_().playerAttack(player) : new DamageSource("mob", attacker, attacker);
        if (!target.m_6469_(source, damage)) {
            return false;
        }
        double yaw = Math.toRadians(attacker.m_146908_());
        target.m_5997_(-Math.sin(yaw) * knockback * 0.5, 0.1, Math.cos(yaw) * knockback * 0.5);
        for (ModifierEntry entry : tool.getModifierList()) {
            entry.getHook(ModifierHooks.MELEE_HIT).afterMeleeHit(tool, entry, context, damage);
        }
        if (tool instanceof ToolStack stack) {
            ToolDamageUtil.damage(stack, 1, attacker);
        }
        return true;
    }

    /** The sweep-like particle in front of an attacker. */
    public static void spawnAttackParticle(ParticleOptions particle, Entity attacker, double height) {
        if (attacker.m_9236_() instanceof ServerLevel level) {
            double yaw = Math.toRadians(attacker.m_146908_());
            level.m_8767_(particle, attacker.m_20185_() - Math.sin(yaw), attacker.m_20186_() + attacker.m_20206_() * height,
                    attacker.m_20189_() + Math.cos(yaw), 0, 0, 0, 0, 0);
        }
    }
}
