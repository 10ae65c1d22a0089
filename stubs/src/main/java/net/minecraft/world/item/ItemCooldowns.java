// Stand-in for Minecraft: items a player cannot use for some ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public boolean m_41519_(Item item) { // isOnCooldown
        return ticksLeft.getOrDefault(item, 0) > 0;
    }

    public void m_41524_(Item item, int ticks) { // addCooldown
        ticksLeft.put(item, ticks);
    }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
