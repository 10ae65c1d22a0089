// Stand-in for Tinkers': a modifiable bow, shooting arrows.
package slimeknights.tconstruct.library.tools.item.ranged;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableBowItem extends ModifiableLauncherItem {
    public ModifiableBowItem(Properties properties, ToolDefinition toolDefinition, boolean storeDrawingItem) {
        super(properties, toolDefinition, storeDrawingItem);
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        return f_43005_;
    }
}
