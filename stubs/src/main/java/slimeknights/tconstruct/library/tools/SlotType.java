// Stand-in for Tinkers': a kind of modifier slot, one object per name.
package slimeknights.tconstruct.library.tools;

import java.util.HashMap;
import java.util.Map;

public record SlotType(String name) {
    private static final Map<String, SlotType> TYPES = new HashMap<>();

    public static SlotType getOrCreate(String name) {
        return TYPES.computeIfAbsent(name, SlotType::new);
    }
}
