// Stand-in for Tinkers' hook: a modifier is removed from a tool; a returned message refuses the removal.
package slimeknights.tconstruct.library.modifiers.hook.build;

import net.minecraft.network.chat.Component;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface ModifierRemovalHook {
    default Component onRemoved(IToolStackView tool, Modifier modifier) {
        return null;
    }
}
