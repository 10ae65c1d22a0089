/*
 * Changes a tool's stats according to a temperature value read from the world at a position, split
 * into three phases. At or below 0.5, the mining speed, melee and projectile bonuses grow as the
 * value drops. Between 0.5 and 1.0, they are flat per level. From 1.0 upward, damage taken by the
 * tool is reduced along a square-root curve instead. Each hook reads the value on its own at its
 * own position (the mined block, the holder, the attacker or the player), and nothing is stored
 * between calls. The shift tooltip repeats the same formulas to show the phase and its bonuses.
 */
package com.evlavan.tinkersancient.modifiers;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.behavior.ToolDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.display.TooltipModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.mining.BreakSpeedModifierHook;
import slimeknights.tconstruct.library.modifiers.modules.behavior.ReduceToolDamageModule;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public class IsomerModifier extends Modifier implements BreakSpeedModifierHook, ToolDamageModifierHook, MeleeDamageModifierHook, ConditionalStatModifierHook, TooltipModifierHook {

	@Override
	public void onBreakSpeed(IToolStackView tool, ModifierEntry modifier, PlayerEvent.BreakSpeed event, Direction sideHit, boolean isEffective, float miningSpeedModifier) {
		// Only acts when the event carries a block position and the tool is effective on it; the
		// temperature is read at that block, not at the player.
		if (event.getPosition().isPresent() && isEffective) {
			// Get temperature and compute effects
			float temp = event.getEntity().m_20193_().m_7062_().m_204214_(event.getPosition().get()).m_203334_().m_47554_();
			if (temp <= 0.5f) {
				// Example: temp 0.2, level 1 and multiplier 1 add (0.5 − 0.2) × 5 = 1.5 on top of
				// the original speed.
				event.setNewSpeed(event.getOriginalSpeed() + ((0.5f - temp) * modifier.getLevel() * 5f * miningSpeedModifier));
			} else if (temp <= 1.0f) {
				// Above 1.0 neither branch runs, and the speed is left as it is.
				event.setNewSpeed(event.getOriginalSpeed() + (2 * modifier.getLevel() * miningSpeedModifier));
			}
		}
	}

	@Override
	protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
		hookBuilder.addHook(this, ModifierHooks.BREAK_SPEED, ModifierHooks.TOOL_DAMAGE, ModifierHooks.MELEE_DAMAGE, ModifierHooks.CONDITIONAL_STAT, ModifierHooks.TOOLTIP);
	}

	@Override
	public int onDamageTool(IToolStackView tool, ModifierEntry modifier, int amount, @Nullable LivingEntity holder) {
		// A null holder, or a temperature below 1.0, leaves the damage unchanged.
		if (holder != null) {
			float temp = holder.m_20193_().m_7062_().m_204214_(holder.m_20097_()).m_203334_().m_47554_();
			if (temp >= 1.0f) {
				// Example: temp 2.0 at level 2 gives sqrt(1.0) / 10 × 2 = 0.2; at exactly 1.0 the
				// reduction is 0.
				return ReduceToolDamageModule.reduceDamage(amount, ((float) Math.sqrt(temp - 1.0f) / 10.0f) * modifier.getLevel());
			}
		}
		return amount;
	}

	@Override
	public float getMeleeDamage(IToolStackView tool, ModifierEntry modifier, ToolAttackContext context, float baseDamage, float damage) {
		float temp = context.getAttacker().m_20193_().m_7062_().m_204214_(context.getAttacker().m_20097_()).m_203334_().m_47554_();
		if (temp <= 0.5f) {
			// Example: temp 0.1 at level 2 adds ((0.4 × 5) + 2) × 2 = 8, so the cold bonus also
			// includes the flat 2 per level of the middle phase.
			return damage + (((0.5f - temp) * 5.0f) + 2.0f) * modifier.getLevel();
		} else if (temp < 1.0f) {
			// This bound is strict, so at exactly 1.0 melee damage gets no bonus, while
			// onBreakSpeed and modifyStat still add their flat bonus there.
			return damage + (2 * modifier.getLevel());
		} else {
			return damage;
		}
	}

	@Override
	public float modifyStat(IToolStackView tool, ModifierEntry modifier, LivingEntity living, FloatToolStat stat, float baseValue, float multiplier) {
		// The value is read before the stat check, so it is computed for every conditional stat
		// even though only one stat uses it.
		float temp = living.m_20193_().m_7062_().m_204214_(living.m_20097_()).m_203334_().m_47554_();
		// Only projectile damage is boosted
		if (stat == ToolStats.PROJECTILE_DAMAGE) {
			if (temp <= 0.5f) {
				// Example: temp 0.1 at level 1 gives 0.4 × 0.5 + 0.2 = 0.4 added to the base
				// value.
				return baseValue + ((0.5f - temp) * modifier.getLevel() * 0.5f) + (0.2f * modifier.getLevel());
			} else if (temp <= 1.0f) {
				return baseValue + (0.2f * modifier.getLevel());
			} else {
				return baseValue;
			}
		} else {
			// All other conditional stats pass through unchanged.
			return baseValue;
		}
	}

	@Override
	public void addTooltip(IToolStackView tool, ModifierEntry modifier, @Nullable Player player, List<Component> tooltip, TooltipKey tooltipKey, TooltipFlag tooltipFlag) {
		if ((player != null) && (tooltipKey == TooltipKey.SHIFT)) {
			// Show the current temperature phase and its bonuses
			float temp = player.m_20193_().m_7062_().m_204214_(player.m_20097_()).m_203334_().m_47554_();
			if (temp >= 1.0f) {
				tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.gamma").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
				TooltipModifierHook.addPercentBoost(modifier.getModifier(), Component.m_237115_("modifier.tinkersancient.isomer.unbreaking"), ((float) Math.sqrt(temp - 1.0f) / 10.0f) * modifier.getLevel(), tooltip);
			} else if (temp <= 0.5f) {
				tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.alpha").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
				if (tool.hasTag(TinkerTags.Items.MELEE)) {
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.ATTACK_DAMAGE, TinkerTags.Items.MELEE, ((0.5f - temp) * modifier.getLevel() * 5.0f) + (2 * modifier.getLevel()), tooltip);
					// This mining line leaves out the miningSpeedModifier factor that onBreakSpeed
					// multiplies in.
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.MINING_SPEED, TinkerTags.Items.HARVEST, (0.5f - temp) * modifier.getLevel() * 5.0f, tooltip);
				}
				if (tool.hasTag(TinkerTags.Items.RANGED)) {
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.PROJECTILE_DAMAGE, TinkerTags.Items.RANGED, ((0.5f - temp) * modifier.getLevel() * 0.5f) + (0.2f * modifier.getLevel()), tooltip);
				}
			} else {
				// Covers values strictly between 0.5 and 1.0.
				tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.beta").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
				if (tool.hasTag(TinkerTags.Items.MELEE)) {
					// Here the flat attack bonus is divided by the tool's attack damage multiplier
					// before display, unlike the alpha branch.
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.ATTACK_DAMAGE, TinkerTags.Items.MELEE, (2 * modifier.getLevel()) / tool.getMultiplier(ToolStats.ATTACK_DAMAGE), tooltip);
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.MINING_SPEED, TinkerTags.Items.HARVEST, 2 * modifier.getLevel(), tooltip);
				}
				if (tool.hasTag(TinkerTags.Items.RANGED)) {
					TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.PROJECTILE_DAMAGE, TinkerTags.Items.RANGED, 0.2f * modifier.getLevel(), tooltip);
				}
			}
		}
	}

}
