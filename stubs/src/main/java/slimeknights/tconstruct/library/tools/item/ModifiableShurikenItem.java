// Stand-in for Tinkers': a modifiable shuriken.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableShurikenItem extends Item implements IModifiable {
    private final ToolDefinition toolDefinition;

    public ModifiableShurikenItem(Properties properties, ToolDefinition toolDefinition) {
        super(properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }
}
