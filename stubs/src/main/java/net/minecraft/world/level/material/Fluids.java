// Stand-in for Minecraft: the vanilla fluids (registered by the host as minecraft:empty and minecraft:water).
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final FlowingFluid f_76193_ = new FlowingFluid(); // WATER
}
