// Stand-in for Minecraft: the fluid in a place.
package net.minecraft.world.level.material;

public record FluidState(Fluid type, boolean falling) {
    public static final FluidState EMPTY = new FluidState(null, false);

    public Fluid m_76152_() { // getType
        return type;
    }

    public boolean isEmpty() {
        return type == null;
    }
}
