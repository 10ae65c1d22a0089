// Stand-in for Tinkers': the tinker station's slots: the tool and the inputs.
package slimeknights.tconstruct.library.recipe.tinkerstation;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public interface ITinkerStationContainer {
    ItemStack getTinkerableStack();

    int getInputCount();

    ItemStack getInput(int index);

    default ToolStack getTinkerable() {
        return ToolStack.from(getTinkerableStack().m_41777_());
    }
}
