// Stand-in for Minecraft: one option's value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    public T m_231551_() { // get
        return value;
    }

    /**
     * Stores any value and runs no callback, unlike Minecraft's, which validates and notifies.
     */
    public void set(T value) {
        this.value = value;
    }
}
