// Stand-in for Tinkers': swapping parts of a tool in the tinker station: each part input replaces the material at its slot.
package slimeknights.tconstruct.tables.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.recipe.RecipeResult;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationContainer;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationRecipe;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.LazyToolStack;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public class TinkerStationPartSwapping {
    public boolean matches(ITinkerStationContainer inv, Level world) {
        boolean parts = false;
        for (int i = 0; i < inv.getInputCount(); i++) {
            ItemStack input = inv.getInput(i);
            // In this stub, any tool part in any input slot passes. Tinkers' Construct also
            // requires the part to fit the tool's component at that slot.
            if (!input.m_41619_() && !(input.m_41720_() instanceof IToolPart)) {
                return false;
            }
            parts |= !input.m_41619_();
        }
        return parts && inv.getTinkerableStack().m_41720_() instanceof IModifiable;
    }

    public RecipeResult<LazyToolStack> getValidatedResult(ITinkerStationContainer inv, RegistryAccess access) {
        ToolStack original = inv.getTinkerable();
        List<MaterialVariant> materials = new ArrayList<>();
        for (int i = 0; i < Math.max(inv.getInputCount(), 2); i++) {
            ItemStack input = i < inv.getInputCount() ? inv.getInput(i) : ItemStack.f_41583_;
            materials.add(input.m_41720_() instanceof IToolPart part ? new MaterialVariant(part.getMaterial(input)) : original.getMaterial(i));
        }
        ToolStack swapped = ToolStack.createTool(original.getItem(), original.getDefinition(), new MaterialNBT(materials));
        original.getModifierList().forEach(entry -> swapped.addModifier(entry.getId(), entry.getLevel()));
        swapped.setDamage(original.getDamage());
        return ITinkerStationRecipe.success(swapped, inv);
    }
}
