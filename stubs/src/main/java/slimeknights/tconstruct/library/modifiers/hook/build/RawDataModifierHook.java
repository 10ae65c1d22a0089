// Stand-in for Tinkers' hook: a modifier writes its data when the tool is built, and cleans it when removed.
package slimeknights.tconstruct.library.modifiers.hook.build;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.utils.RestrictedCompoundTag;

public interface RawDataModifierHook {
    default void addRawData(IToolStackView tool, ModifierEntry modifier, RestrictedCompoundTag tag) {
    }

    default void removeRawData(IToolStackView tool, Modifier modifier, RestrictedCompoundTag tag) {
    }
}
