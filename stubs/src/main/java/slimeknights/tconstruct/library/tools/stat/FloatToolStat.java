// Stand-in for Tinkers': a number stat of tools.
package slimeknights.tconstruct.library.tools.stat;

import net.minecraft.network.chat.Component;

public record FloatToolStat(String name, float defaultValue) {
    public Component getPrefix() {
        return Component.m_237115_("tool_stat.tconstruct." + name);
    }
}
