// Stand-in for Tinkers': an item built from a tool definition.
package slimeknights.tconstruct.library.tools.item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public interface IModifiable {
    ToolDefinition getToolDefinition();
}
