// Stand-in for Tinkers': a modifiable tool.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition toolDefinition;

    public ModifiableItem(Properties properties, ToolDefinition toolDefinition, int maxStackSize) {
        super(properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }
}
