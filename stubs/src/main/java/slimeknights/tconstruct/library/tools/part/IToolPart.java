// Stand-in for Tinkers': an item that is a tool part, made of the material in its NBT.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public interface IToolPart {
    default MaterialId getMaterial(ItemStack stack) {
        String id = stack.m_41783_() == null ? "" : stack.m_41783_().getString("Material");
        return id.contains(":") ? new MaterialId(id.split(":")[0], id.split(":")[1]) : IMaterial.UNKNOWN_ID;
    }
}
