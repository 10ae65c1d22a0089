// Stand-in for Minecraft: the 64 map colours, by id.
package net.minecraft.world.level.material;

public record MapColor(int id) {
    private static final MapColor[] COLORS = new MapColor[64];

    public static MapColor m_284175_(int id) { // byId
        int index = id < 0 || id > 63 ? 0 : id;
        if (COLORS[index] == null) {
            COLORS[index] = new MapColor(index);
        }
        return COLORS[index];
    }
}
