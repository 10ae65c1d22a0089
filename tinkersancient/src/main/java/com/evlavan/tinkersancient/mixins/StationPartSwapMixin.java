/*
 * Changes Tinkers' part-swapping recipe at the return of two methods. matches is forced to false
 * for the listed tools and the tinkers_thinking:mace definition while
 * enable_ancient_tool_part_swap is off. For the mace only, getValidatedResult takes the swapped
 * tool, or a copy of a damaged original. When a tough handle is among the inputs, it repairs that
 * tool by its full durability and reports success.
 */
package com.evlavan.tinkersancient.mixins;

import com.evlavan.tinkersancient.config.TinkersAncientConfig;
import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.recipe.RecipeResult;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationContainer;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationRecipe;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.LazyToolStack;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;
import slimeknights.tconstruct.library.tools.stat.ToolStats;
import slimeknights.tconstruct.tables.recipe.TinkerStationPartSwapping;
import slimeknights.tconstruct.tools.TinkerToolParts;
import slimeknights.tconstruct.tools.TinkerTools;

@Mixin(TinkerStationPartSwapping.class)
public class StationPartSwapMixin {
	/**
	 * Filled from the registered tools each time a recipe object is created; the mace has no entry
	 * here and is matched by id instead.
	 */
	List<ToolDefinition> ancientTools = List.of(
			((ModifiableItem) TinkerTools.battlesign.get()).getToolDefinition(),
			((ModifiableCrossbowItem) TinkerTools.warPick.get()).getToolDefinition(),
			((ModifiableItem) TinkerTools.swasher.get()).getToolDefinition(),
			((ModifiableItem) TinkerTools.meltingPan.get()).getToolDefinition(),
			((ModifiableItem) TinkersAncientItems.STAFF.get()).getToolDefinition(),
			((ModifiableItem) TinkersAncientItems.GLAIVE.get()).getToolDefinition()
	);
	// Block part swapping on ancient tools unless enabled in the config
	@Inject(remap = false, method = "matches(Lslimeknights/tconstruct/library/recipe/tinkerstation/ITinkerStationContainer;Lnet/minecraft/world/level/Level;)Z", at = @At("RETURN"), cancellable = true)
	public void matchesAncient(ITinkerStationContainer inv, Level world, CallbackInfoReturnable<Boolean> info) {
		// Only a false override is ever set, so with the flag on, or for any other tool, the
		// original match result stands.
		for (ToolDefinition definition : ancientTools) {
			if (ToolStack.from(inv.getTinkerableStack()).getDefinition().equals(definition) && !TinkersAncientConfig.COMMON.enable_ancient_tool_part_swap.get()) {
				info.setReturnValue(false);
			}
		}
		if (ToolStack.from(inv.getTinkerableStack()).getDefinition().getId().equals(new ResourceLocation("tinkers_thinking", "mace")) && !TinkersAncientConfig.COMMON.enable_ancient_tool_part_swap.get())
			info.setReturnValue(false);
	}
	// Fully repair the mace when a tough handle is swapped in
	@Inject(remap = false, method = "getValidatedResult", at = @At("RETURN"), cancellable = true)
	public void getValidatedResultAncient(ITinkerStationContainer inv, RegistryAccess access, CallbackInfoReturnable<RecipeResult<LazyToolStack>> info) {
		ToolStack original = inv.getTinkerable();
		if (original.getDefinition().getId().equals(new ResourceLocation("tinkers_thinking", "mace"))) {
		ItemStack stack;
		Item item;
		IToolPart part;
		for(int i = 0; i < inv.getInputCount(); ++i) {
			stack = inv.getInput(i);
			if (!stack.m_41619_()) {
				item = stack.m_41720_();
				// The first input that is not a tool part ends the method, keeping whatever return
				// value is set by then, including one set for an earlier tough handle.
				if (!(item instanceof IToolPart)) {
					return;
				} else {
					part = (IToolPart)item;
					ToolStack tool;
					// A successful swap supplies the new tool. Otherwise, an undamaged original
					// leaves the failure in place, while a damaged one is repaired on
					// original.copy().
					if (info.getReturnValue().isSuccess()) {
						tool = (info.getReturnValue().getResult()).getTool();
					} else {
						if (original.getDamage() <= 0) return;
						tool = original.copy();
					}
					
					int cost = MaterialCastingLookup.getItemCost(part);
					// A part costing zero is skipped. The repair adds the full DURABILITY stat,
					// and later inputs then start from this success.
					if (cost > 0 && item == TinkerToolParts.toughHandle.m_5456_()) {
						ToolDamageUtil.repair(tool, tool.getStats().getInt(ToolStats.DURABILITY));
						info.setReturnValue(ITinkerStationRecipe.success(tool, inv));
					}
				}
			}
		}
		}
	}
}
