// Stand-in for Tinkers': a modifiable arrow.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.item.ArrowItem;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableArrowItem extends ArrowItem implements IModifiable {
    private final ToolDefinition toolDefinition;

    public ModifiableArrowItem(Properties properties, ToolDefinition toolDefinition) {
        super(properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }
}
