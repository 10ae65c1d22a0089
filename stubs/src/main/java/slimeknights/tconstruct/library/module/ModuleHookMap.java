// Stand-in for Tinkers': which module answers each hook of a modifier.
package slimeknights.tconstruct.library.module;

import java.util.HashMap;
import java.util.Map;

public class ModuleHookMap {
    private final Map<ModuleHook<?>, Object> modules;

    private ModuleHookMap(Map<ModuleHook<?>, Object> modules) {
        this.modules = modules;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(ModuleHook<T> hook) {
        return (T) modules.getOrDefault(hook, hook.defaultInstance());
    }

    public static class Builder {
        private final Map<ModuleHook<?>, Object> modules = new HashMap<>();

        public Builder addHook(Object module, ModuleHook<?>... hooks) {
            for (ModuleHook<?> hook : hooks) {
                if (!hook.filter().isInstance(module)) {
                    throw new IllegalArgumentException(module + " does not implement the hook " + hook.name());
                }
                // A later module for the same hook replaces the earlier one here, while Tinkers
                // merges them.
                modules.put(hook, module);
            }
            return this;
        }

        public ModuleHookMap build() {
            return new ModuleHookMap(modules);
        }
    }
}
