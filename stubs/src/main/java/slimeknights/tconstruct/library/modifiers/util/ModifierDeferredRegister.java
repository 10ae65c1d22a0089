// Stand-in for Tinkers': a mod's modifiers, registered when the registries fill. A dynamic modifier, whose behaviour
// real Tinkers reads from data, is registered as a plain modifier under its id.
package slimeknights.tconstruct.library.modifiers.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;

public class ModifierDeferredRegister {
    private final String modId;
    private final Map<ModifierId, Supplier<? extends Modifier>> entries = new LinkedHashMap<>();

    private ModifierDeferredRegister(String modId) {
        this.modId = modId;
    }

    public static ModifierDeferredRegister create(String modId) {
        return new ModifierDeferredRegister(modId);
    }

    public <T extends Modifier> StaticModifier<T> register(String name, Supplier<? extends T> supplier) {
        ModifierId id = new ModifierId(modId, name);
        entries.put(id, supplier);
        return new StaticModifier<>(id);
    }

    public DynamicModifier registerDynamic(String name) {
        ModifierId id = new ModifierId(modId, name);
        entries.put(id, Modifier::new);
        return new DynamicModifier(id);
    }

    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            if (event.getForgeRegistry() == ForgeRegistries.ITEMS) {
                entries.forEach((id, supplier) -> {
                    Modifier modifier = supplier.get();
                    modifier.setId(id);
                    ModifierManager.MODIFIERS.put(id, modifier);
                });
            }
        });
    }
}
