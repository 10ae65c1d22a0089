// Stand-in for Minecraft: the synched value types the mods use.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>(Integer.class); // INT
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>(Float.class); // FLOAT
}
