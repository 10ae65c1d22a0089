/*
 * Adjusts Tinkers' station repair recipe for the tinkers_thinking:mace definition at the return of
 * two methods. The repair amount is taken from a dagger built from the mace's first material and
 * carrying its modifiers. Matching then compares the input materials with that first material.
 */
package com.evlavan.tinkersancient.mixins;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationContainer;
import slimeknights.tconstruct.library.tools.definition.module.material.MaterialRepairToolHook;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.tables.recipe.TinkerStationRepairRecipe;
import slimeknights.tconstruct.tools.TinkerTools;

@Mixin(TinkerStationRepairRecipe.class)
public abstract class StationRepairMixin {
	@Shadow(remap = false) protected static MaterialId getMaterialFrom(ITinkerStationContainer inv, int slot) {
		return null;
	}
	
	// Implement mace material repair amount
	@Inject(method = "getRepairAmount(Lslimeknights/tconstruct/library/tools/nbt/IToolStackView;Lslimeknights/tconstruct/library/materials/definition/MaterialId;)F", at = @At("RETURN"), cancellable = true, remap = false)
	public void getMaceAmount(IToolStackView tool, MaterialId material, CallbackInfoReturnable<Float> info) {
		if (tool.getDefinition().getId().equals(new ResourceLocation("tinkers_thinking", "mace"))) {
			// The dagger gets material 0 in both slots, and each modifier is copied at its level,
			// so MaterialRepairToolHook's amount reflects the mace's head material and modifiers.
			ToolStack fake = ToolStack.createTool(TinkerTools.dagger.m_5456_(), ((ModifiableItem) TinkerTools.dagger.get()).getToolDefinition(), new MaterialNBT(List.of(tool.getMaterial(0), tool.getMaterial(0))));
			List<ModifierEntry> modifiers = tool.getModifierList(); // Get modifiers
			for(ModifierEntry modifier : modifiers) {
				fake.addModifier(modifier.getId(), modifier.getLevel());
			}
			info.setReturnValue(MaterialRepairToolHook.repairAmount(fake, material));
		}
	}
	// Mace repairs only match its head material; unknown or mixed materials are rejected
	@Inject(method = "matches(Lslimeknights/tconstruct/library/recipe/tinkerstation/ITinkerStationContainer;Lnet/minecraft/world/level/Level;)Z", at = @At("RETURN"), remap = false, cancellable = true)
	public void matchesAncient(ITinkerStationContainer inv, Level world, CallbackInfoReturnable<Boolean> info) {
		MaterialId material = null;
		ToolStack tool = inv.getTinkerable();
		if (tool.getDefinition().getId().equals(new ResourceLocation("tinkers_thinking", "mace"))) {
			for(int i = 0; i < inv.getInputCount(); ++i) {
				ItemStack stack = inv.getInput(i);
				if (!stack.m_41619_()) {
					// Overrides apply in input order and the last one wins. The first non-null
					// material sets true only if it equals material 0, and any later different or
					// null material sets false. A null first material leaves material unset, so
					// the next input counts as first.
					MaterialId inputMaterial = getMaterialFrom(inv, i);
					
					if (inputMaterial != null && inputMaterial.equals(IMaterial.UNKNOWN_ID)) info.setReturnValue(false);
					if (material == null) {
						material = inputMaterial;
						if (tool.getMaterial(0).getId().equals(material)) info.setReturnValue(true);
					} else if (!material.equals(inputMaterial)) info.setReturnValue(false);
				}
			}
		}
	}
}
