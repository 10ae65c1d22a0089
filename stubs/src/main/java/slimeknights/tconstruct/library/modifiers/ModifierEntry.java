// Stand-in for Tinkers': a modifier on a tool, with its level.
package slimeknights.tconstruct.library.modifiers;

import slimeknights.tconstruct.library.module.ModuleHook;

public record ModifierEntry(ModifierId id, int level) {
    public static final ModifierEntry EMPTY = new ModifierEntry(new ModifierId("tconstruct", "empty"), 0);

    public ModifierId getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public Modifier getModifier() {
        return ModifierManager.getValue(id);
    }

    public <T> T getHook(ModuleHook<T> hook) {
        return getModifier().getHook(hook);
    }
}
