// Stand-in for Tinkers': its own modifiers the mods name (registered by the host).
package slimeknights.tconstruct.tools;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.util.StaticModifier;

public class TinkerModifiers {
    public static final StaticModifier<Modifier> blocking = new StaticModifier<>(new ModifierId("tconstruct", "blocking"));
}
