// Stand-in for Tinkers': the registered modifiers by id.
package slimeknights.tconstruct.library.modifiers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModifierManager {
    public static final Map<ModifierId, Modifier> MODIFIERS = new LinkedHashMap<>();

    public static Modifier getValue(ModifierId id) {
        Modifier modifier = MODIFIERS.get(id);
        if (modifier == null) {
            throw new IllegalStateException("Unknown modifier " + id);
        }
        return modifier;
    }
}
