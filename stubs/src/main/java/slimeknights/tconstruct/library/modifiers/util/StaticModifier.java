// Stand-in for Tinkers': a modifier made in code, registered under its id.
package slimeknights.tconstruct.library.modifiers.util;

import java.util.function.Supplier;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;

public class StaticModifier<T extends Modifier> implements Supplier<T> {
    private final ModifierId id;

    public StaticModifier(ModifierId id) {
        this.id = id;
    }

    public ModifierId getId() {
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) ModifierManager.getValue(id);
    }
}
