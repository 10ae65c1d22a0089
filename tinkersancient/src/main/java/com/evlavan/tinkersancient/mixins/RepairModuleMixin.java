/*
 * Widens MaterialRepairModule.isRepairMaterial so that any material counts as a repair material
 * for a tool whose definition id is tinkers_thinking:mace. For every other tool, the original
 * return value is left as it was.
 */
package com.evlavan.tinkersancient.mixins;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.definition.module.material.MaterialRepairModule;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

@Mixin(MaterialRepairModule.class)
public class RepairModuleMixin {
	@Shadow(remap = false) protected int repairAmount;
	
	@Inject(method = "isRepairMaterial", at = @At("RETURN"), cancellable = true, remap = false)
	public void isMaceMaterial(IToolStackView tool, MaterialId material, CallbackInfoReturnable<Boolean> info) {
		// Only the tool is checked, so for the mace the material passed in never affects the
		// result.
		if (tool.getDefinition().getId().equals(new ResourceLocation("tinkers_thinking", "mace"))) info.setReturnValue(true);
	}
}
