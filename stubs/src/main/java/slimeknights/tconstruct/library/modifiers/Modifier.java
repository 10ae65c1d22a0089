// Stand-in for Tinkers': a modifier: its id and the hooks it answers.
package slimeknights.tconstruct.library.modifiers;

import java.util.Random;

import net.minecraft.network.chat.Component;
import slimeknights.tconstruct.library.module.ModuleHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;

public class Modifier {
    protected static final Random RANDOM = new Random();
    private ModifierId id;
    private ModuleHookMap hooks;

    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
    }

    public final void setId(ModifierId id) {
        this.id = id;
    }

    public ModifierId getId() {
        return id;
    }

    public Component getDisplayName() {
        return Component.m_237115_("modifier." + id.getNamespace() + "." + id.getPath());
    }

    public <T> T getHook(ModuleHook<T> hook) {
        // Hooks are built on the first call here, while Tinkers builds them once, in the Modifier
        // constructor.
        if (hooks == null) {
            ModuleHookMap.Builder builder = new ModuleHookMap.Builder();
            registerHooks(builder);
            hooks = builder.build();
        }
        return hooks.getOrDefault(hook);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
