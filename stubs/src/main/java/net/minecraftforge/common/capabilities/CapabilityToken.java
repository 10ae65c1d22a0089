// Stand-in for Forge: names a capability by the type it is subclassed with.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
    String type() {
        return getClass().getGenericSuperclass().getTypeName();
    }
}
