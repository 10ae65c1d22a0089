// Stand-in for Mantle: a deferred register whose registering is synchronized.
package slimeknights.mantle.registration.deferred;

import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class SynchronizedDeferredRegister<T> {
    private final DeferredRegister<T> register;

    private SynchronizedDeferredRegister(DeferredRegister<T> register) {
        this.register = register;
    }

    public static <T> SynchronizedDeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new SynchronizedDeferredRegister<>(DeferredRegister.create(registry, modId));
    }

    public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        return register.register(name, supplier);
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }
}
