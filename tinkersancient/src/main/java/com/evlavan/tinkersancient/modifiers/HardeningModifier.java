/*
 * Builds up a per-tool damage reduction as the tool takes damage. Each damaging hit may add a
 * small amount to a float stored in the tool's persistent data under KEY. The stored value is then
 * passed to ReduceToolDamageModule.reduceDamage on every damage event. It is capped at 0.1 per
 * modifier level: loosely while it grows, and clamped again in addRawData. The shift tooltip shows
 * it as a percentage.
 */
package com.evlavan.tinkersancient.modifiers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.behavior.ToolDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.RawDataModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.display.TooltipModifierHook;
import slimeknights.tconstruct.library.modifiers.modules.behavior.ReduceToolDamageModule;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.utils.RestrictedCompoundTag;

public class HardeningModifier extends Modifier implements ToolDamageModifierHook, RawDataModifierHook, TooltipModifierHook {

	/**
	 * Persistent-data key holding the accumulated reduction; getFloat returns 0 while it is
	 * absent, so a fresh tool starts with no reduction.
	 */
	private final ResourceLocation KEY = new ResourceLocation("tinkersancient", "hardening");

	@Override
	protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
		hookBuilder.addHook(this, ModifierHooks.TOOL_DAMAGE, ModifierHooks.RAW_DATA, ModifierHooks.TOOLTIP);
	}

	@Override
	public int onDamageTool(IToolStackView tool, ModifierEntry modifier, int amount, @Nullable LivingEntity holder) {
		// Growth chance is level × 0.3, so level 4 and above always passes; zero or negative
		// amounts never add hardening.
		if ((RANDOM.nextFloat() <= modifier.getLevel() * 0.3f) && (amount > 0)) {
			// The cap is checked before adding, so the value can pass the cap by one step: level 1
			// at 0.0995 plus 0.01 gives 0.1095 until addRawData clamps it.
			if (tool.getPersistentData().getFloat(KEY) <= (0.1f * modifier.getLevel())) {
				// Each step adds 0.001 per damage point, counting at most 10 points: damage 3 adds
				// 0.003, damage 25 adds 0.01.
				tool.getPersistentData().putFloat(KEY, tool.getPersistentData().getFloat(KEY) + (0.001f * Math.min(amount, 10)));
			}
		}
		// The current stored value is used even when no growth happened this call, so earlier hits
		// keep reducing later damage.
		return ReduceToolDamageModule.reduceDamage(amount, tool.getPersistentData().getFloat(KEY));
	}

	@Override
	public void addRawData(IToolStackView tool, ModifierEntry modifier, RestrictedCompoundTag tag) {
		// Clamp the stored hardening to the cap for the current level (5 = float tag type)
		if (tool.getPersistentData().contains(KEY, 5)) {
			tool.getPersistentData().putFloat(KEY, Math.min(modifier.getLevel() * 0.1f, tool.getPersistentData().getFloat(KEY)));
		}
	}

	@Override
	public void removeRawData(IToolStackView tool, Modifier modifier, RestrictedCompoundTag tag) {}

	@Override
	public void addTooltip(IToolStackView tool, ModifierEntry modifier, @Nullable Player player, List<Component> tooltip, TooltipKey tooltipKey, TooltipFlag tooltipFlag) {
		if ((player != null) && (tooltipKey == TooltipKey.SHIFT)) {
			// Only shown once some hardening has been stored on the tool
			if (tool.getPersistentData().contains(KEY, 5)) {
				float value = tool.getPersistentData().getFloat(KEY);
				if (value > 0) {
					TooltipModifierHook.addPercentBoost(modifier.getModifier(), Component.m_237115_("modifier.tinkersancient.hardening.unbreaking"), value, tooltip);
				}
			}
		}
	}

}
