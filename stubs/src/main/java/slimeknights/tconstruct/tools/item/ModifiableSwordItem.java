// Stand-in for Tinkers': a modifiable tool that does not break blocks in creative.
package slimeknights.tconstruct.tools.item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;

public class ModifiableSwordItem extends ModifiableItem {
    public ModifiableSwordItem(Properties properties, ToolDefinition toolDefinition, int maxStackSize) {
        super(properties, toolDefinition, maxStackSize);
    }
}
