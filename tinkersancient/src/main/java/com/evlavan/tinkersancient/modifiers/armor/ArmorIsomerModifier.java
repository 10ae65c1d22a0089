/*
 * Adjusts an armor piece by a value, temp, read through the holder's level at the holder's
 * position. onInventoryTick saves the latest temp in the tool's persistent data under KEY, and
 * addAttributes reads that saved value, so the attribute bonus follows the most recent tick rather
 * than the current moment. onDamageTool and addTooltip read temp live instead. Temp up to 0.5
 * gives a scaled f_22284_ bonus, temp up to 1 gives a flat bonus, and temp of 1 or more reduces
 * durability damage.
 */
package com.evlavan.tinkersancient.modifiers.armor;

import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.behavior.ToolDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.display.TooltipModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.modifiers.modules.behavior.ReduceToolDamageModule;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public class ArmorIsomerModifier extends Modifier implements AttributesModifierHook, ToolDamageModifierHook, InventoryTickModifierHook, TooltipModifierHook {
    // last biome temperature seen while held, read back when computing attributes
    private final ResourceLocation KEY = new ResourceLocation("tinkersancient", "isomer_armor");

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        // Each overridden method runs only because its hook is registered here, so dropping a hook
        // disables that behaviour.
        hookBuilder.addHook(this, ModifierHooks.ATTRIBUTES, ModifierHooks.TOOL_DAMAGE, ModifierHooks.INVENTORY_TICK, ModifierHooks.TOOLTIP);
    }
    @Override
    public int onDamageTool(IToolStackView tool, ModifierEntry modifier, int amount, @Nullable LivingEntity holder) {
        // With no holder there is no position to read temp from, so the damage passes through
        // unchanged.
        if (holder != null) {
            float temp = holder.m_20193_().m_204166_(holder.m_20183_()).m_203334_().m_47505_(holder.m_20183_());
            if (temp >= 1) {
                // The factor grows with the square root of how far temp exceeds 1: temp 2 at level
                // 3 gives sqrt(1) / 10 * 3 = 0.3, while temp exactly 1 gives 0.
                return ReduceToolDamageModule.reduceDamage(amount, (float) Math.sqrt(temp - 1) / 10f * (modifier.getLevel()));
            }
        }
        return amount;
    }

    @Override
    public void addTooltip(IToolStackView tool, ModifierEntry modifier, @Nullable Player player, List<Component> tooltip, TooltipKey tooltipKey, TooltipFlag tooltipFlag) {
        // Details appear only while shift is held and a player is present to read temp from.
        if (player != null && tooltipKey == TooltipKey.SHIFT) {
            float temp = player.m_20193_().m_204166_(player.m_20183_()).m_203334_().m_47505_(player.m_20183_());
            if (temp >= 1) {
                tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.gamma").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
                TooltipModifierHook.addPercentBoost(modifier.getModifier(), Component.m_237115_("modifier.tinkersancient.isomer.unbreaking"), (float) Math.sqrt(temp - 1) / 10f * (modifier.getLevel()), tooltip);
            } else if (temp <= .5) {
                tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.alpha").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
                // This uses the same formula as the low band in addAttributes, so the shown boost
                // matches the granted one when the live and saved temp agree.
                TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.ARMOR, TinkerTags.Items.ARMOR, (.5f - temp) * (modifier.getLevel()) * 2 + modifier.getLevel(), tooltip);
            } else {
                tooltip.add(Component.m_237115_("modifier.tinkersancient.isomer.beta").m_130938_(style -> style.m_131148_(TextColor.m_131266_(9146297))));
                TooltipModifierHook.addStatBoost(tool, modifier.getModifier(), ToolStats.ARMOR, TinkerTags.Items.ARMOR, modifier.getLevel(), tooltip);
            }
        }
    }

    @Override
    public void addAttributes(IToolStackView tool, ModifierEntry modifier, EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> consumer) {
        // Temp above 1 adds nothing here, because that band is handled by onDamageTool.
        float temp = tool.getPersistentData().getFloat(KEY);
        // The bonus is (0.5 - temp) * level * 2 + level. For example, temp 0 at level 2 gives 0.5
        // * 2 * 2 + 2 = 4, and temp 0.5 gives just the level, so it meets the middle band without
        // a jump.
        if (temp <= .5) {
            // Each call adds at most one modifier, always under the same fixed UUID and name,
            // whichever band is chosen.
            consumer.accept(Attributes.f_22284_, new AttributeModifier(UUID.fromString("d8267fbd-df46-40aa-9a71-c094e07e04c1"), Attributes.f_22284_.m_22087_(), (.5f - temp) * (modifier.getLevel()) * 2 + 1f * modifier.getLevel(), AttributeModifier.Operation.ADDITION));
        } else if (temp <= 1) {
            consumer.accept(Attributes.f_22284_, new AttributeModifier(UUID.fromString("d8267fbd-df46-40aa-9a71-c094e07e04c1"), Attributes.f_22284_.m_22087_(), 1 * modifier.getLevel(), AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, LivingEntity holder, int itemSlot, boolean isSelected, boolean isCorrectSlot, ItemStack stack) {
        float temp = holder.m_20193_().m_204166_(holder.m_20183_()).m_203334_().m_47505_(holder.m_20183_());
        // This value is overwritten on every inventory tick regardless of slot or selection, so
        // only the latest reading is kept.
        tool.getPersistentData().putFloat(KEY, temp);
    }
}
