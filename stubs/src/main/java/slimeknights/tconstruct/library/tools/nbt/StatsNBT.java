// Stand-in for Tinkers': a tool's built stats.
package slimeknights.tconstruct.library.tools.nbt;

import net.minecraft.nbt.CompoundTag;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;

public record StatsNBT(CompoundTag stats) {
    public float get(FloatToolStat stat) {
        return stats.m_128441_(stat.name()) ? stats.m_128457_(stat.name()) : stat.defaultValue();
    }

    public int getInt(FloatToolStat stat) {
        return (int) get(stat);
    }
}
