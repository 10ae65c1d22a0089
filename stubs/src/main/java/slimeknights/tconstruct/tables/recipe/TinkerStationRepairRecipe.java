// Stand-in for Tinkers': repairing a damaged tool in the tinker station with its repair materials.
package slimeknights.tconstruct.tables.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationContainer;
import slimeknights.tconstruct.library.tools.definition.module.material.MaterialRepairToolHook;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public class TinkerStationRepairRecipe {
    protected static MaterialId getMaterialFrom(ITinkerStationContainer inv, int slot) {
        ItemStack stack = inv.getInput(slot);
        return stack.m_41720_() instanceof IToolPart part ? part.getMaterial(stack) : IMaterial.UNKNOWN_ID;
    }

    protected float getRepairAmount(IToolStackView tool, MaterialId material) {
        return MaterialRepairToolHook.repairAmount(tool, material);
    }

    /** A damaged tool, and inputs of materials that repair it. */
    public boolean matches(ITinkerStationContainer inv, Level level) {
        ToolStack tool = inv.getTinkerable();
        boolean any = false;
        for (int i = 0; i < inv.getInputCount(); i++) {
            if (!inv.getInput(i).m_41619_()) {
                if (getRepairAmount(tool, getMaterialFrom(inv, i)) <= 0) {
                    return false;
                }
                any = true;
            }
        }
        return any && tool.getDamage() > 0;
    }
}
