// Stand-in for Tinkers': modifiable armour drawn in layers from a model.
package slimeknights.tconstruct.library.tools.item.armor;

import net.minecraft.world.item.ArmorMaterial;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class MultilayerArmorItem extends ModifiableArmorItem {
    public MultilayerArmorItem(ArmorMaterial material, Type type, Properties properties, ToolDefinition toolDefinition) {
        super(material, type, properties, toolDefinition);
    }
}
