// Stand-in for Tinkers': a modifier defined by data, looked up by its id.
package slimeknights.tconstruct.library.modifiers.util;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;

public class DynamicModifier extends StaticModifier<Modifier> {
    DynamicModifier(ModifierId id) {
        super(id);
    }
}
