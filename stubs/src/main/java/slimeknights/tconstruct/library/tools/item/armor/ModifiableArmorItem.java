// Stand-in for Tinkers': modifiable armour.
package slimeknights.tconstruct.library.tools.item.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ModifiableArmorItem extends ArmorItem implements IModifiable {
    private final ToolDefinition toolDefinition;

    public ModifiableArmorItem(ArmorMaterial material, Type type, Properties properties, ToolDefinition toolDefinition) {
        super(material, type, properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }
}
